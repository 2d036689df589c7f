/*
 * Builds the fixed texts logged while loading a config, with those for a rejected config under
 * Errors; each given path or message goes after its prefix.
 */
package welmedor.mc_mods.common.config

import java.nio.file.Path

object Messages {

    fun readingConfig(path: Path): String = "READING CONFIG FROM $path"

    fun done(): String = "CONFIG LOADED"

    object Errors {

        fun invalidSyntax(message: String): String = "CONFIG HAS INVALID SYNTAX: $message"

        fun invalidArgument(message: String): String = "CONFIG HAS AN INVALID VALUE: $message"

        fun movingInvalidConfig(path: Path): String = "MOVING THE INVALID CONFIG TO $path AND USING THE DEFAULT"

    }

}
