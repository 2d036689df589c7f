/*
 * Names of the config file and its moved-aside copy inside the folder.
 */
package welmedor.mc_mods.common.config

object SubFiles {

    const val CONFIG: String = "config.json"
    const val INVALID_CONFIG: String = "invalid_config.txt"

}
