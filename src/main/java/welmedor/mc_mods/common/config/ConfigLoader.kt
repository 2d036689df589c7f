/*
 * Loads a config from a folder using conversions, a default and loggers set in the caller's
 * builder block. An existing file is parsed, and if parsing fails it is moved aside; the parsed or
 * default config is then written back before being returned.
 */
package welmedor.mc_mods.common.config

import java.nio.file.Files
import java.nio.file.StandardCopyOption
import kotlinx.serialization.SerializationException
import kotlin.io.path.exists
import kotlin.io.path.moveTo
import kotlin.io.path.readText
import kotlin.io.path.writeText

fun <T : Any> loadConfig(fn: ConfigLoaderBuilder<T>.() -> Unit): T {
    val (folderPath, configToString, stringToConfig, default, logNormal, logError) = ConfigLoaderBuilder<T>().apply(fn)

    // A missing builder setting makes requireNotNull throw IllegalArgumentException before any
    // file is touched.
    requireNotNull(folderPath)
    requireNotNull(configToString)
    requireNotNull(stringToConfig)
    requireNotNull(default)
    requireNotNull(logNormal)
    requireNotNull(logError)

    val configPath = folderPath.resolve(SubFiles.CONFIG)
    val invalidPath = folderPath.resolve(SubFiles.INVALID_CONFIG)

    logNormal(Messages.readingConfig(configPath))
    Files.createDirectories(folderPath)

    // Each candidate source is a supplier; the first one yielding a parsed config wins, otherwise
    // default is used.
    val result = buildList {
        if (configPath.exists()) {
            add { configPath.readText() }
        }
    }.firstNotNullOfOrNull {
        val s = it()
        if (s != null) {
            val config = stringToConfig(s)

            // An unparsable config is reported and moved aside so the default gets written in its place
            config.exceptionOrNull()?.let { e ->
                when (e) {
                    is SerializationException -> logError(Messages.Errors.invalidSyntax(e.message ?: ""))
                    is IllegalArgumentException -> logError(Messages.Errors.invalidArgument(e.message ?: ""))
                    else -> throw e
                }

                logError(Messages.Errors.movingInvalidConfig(invalidPath))
                // REPLACE_EXISTING overwrites any earlier invalid copy, so only the latest bad
                // file is kept.
                configPath.moveTo(invalidPath, StandardCopyOption.REPLACE_EXISTING)
            }
            config.getOrNull()
        } else {
            null
        }
    } ?: default

    // This runs on every load, so a missing or moved-aside file is recreated from the default.
    configPath.writeText(configToString(result))
    logNormal(Messages.done())

    return result
}
