/*
 * Holds what a config load needs, each part null until set; the helpers point the folder at
 * config/<modId> under the working directory and send normal and error logs to an SLF4J logger's
 * info and error.
 */
package welmedor.mc_mods.common.config

import java.nio.file.Path
import org.slf4j.Logger

data class ConfigLoaderBuilder<T : Any>(
    var folderPath: Path? = null,
    var configToString: ((T) -> String)? = null,
    var stringToConfig: ((String) -> Result<T>)? = null,
    var default: T? = null,
    var logNormal: ((String) -> Unit)? = null,
    var logError: ((String) -> Unit)? = null,
)

// Minecraft runs in the game's directory
fun ConfigLoaderBuilder<*>.withDefaultConfigLocation(modId: String) {

    folderPath = Path.of("config", modId)

}

fun ConfigLoaderBuilder<*>.withLogger(logger: Logger) {

    logNormal = { logger.info(it) }
    logError = { logger.error(it) }

}
