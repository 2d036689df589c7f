/*
 * Loads a typed config object from config.json in a given folder, falling back to a default built
 * by calling the type's primary constructor with no arguments. loadConfig fills a
 * ConfigLoaderBuilder through parseWithType with a lenient snake_case JSON codec and that default.
 * It then hands them to _loadConfig, which reads and decodes the file, moves a bad file aside, and
 * writes the resulting value back.
 */
package welmedor.mc_mods.common.config

import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.StandardCopyOption
import kotlin.io.path.exists
import kotlin.io.path.readText
import kotlin.io.path.writeText
import kotlin.reflect.full.primaryConstructor
import kotlin.reflect.typeOf
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNamingStrategy
import kotlinx.serialization.serializer

inline fun <reified T : Any> loadConfig(
    folderPath: Path,
    noinline logNormal: (String) -> Unit,
    noinline logError: (String) -> Unit
): T {

    // parseWithType must run before destructuring, because requireNotNull below throws
    // IllegalArgumentException for any part it left null.
    val (_, encode, decode, defaultValue) = ConfigLoaderBuilder<T>().apply { parseWithType<T>() }

    return _loadConfig(
        folderPath,
        requireNotNull(defaultValue),
        requireNotNull(decode),
        requireNotNull(encode),
        logNormal,
        logError,
    )

}

// The config format and default that both loadConfig forms share
inline fun <reified T : Any> ConfigLoaderBuilder<T>.parseWithType() {

    // Comments and trailing commas are accepted in hand-edited files, a property such as maxCount
    // is stored as max_count, and encodeDefaults writes every field out.
    val json = Json {
        allowComments = true
        allowTrailingComma = true
        isLenient = true
        namingStrategy = JsonNamingStrategy.SnakeCase
        encodeDefaults = true
        prettyPrint = true
        prettyPrintIndent = "\t"
    }

    // The default config is built by calling the primary constructor with every argument left at its default
    default = T::class.primaryConstructor.let { constructor ->

        require(constructor != null) {
            val typeName = typeOf<T>().toString()
            "$typeName must have a primary constructors"
        }

        // callBy(emptyMap()) only succeeds when every parameter has a default, so this is checked
        // first.
        require(constructor.parameters.all { it.isOptional }) {
            val typeName = typeOf<T>().toString()
            "$typeName must have a primary constructors with all optional fields"
        }

        constructor.callBy(emptyMap())
    }

    // Decoding failures are caught into a Result so _loadConfig can log them; encoding is not
    // wrapped.
    stringToConfig = { runCatching { json.decodeFromString(json.serializersModule.serializer<T>(), it) } }
    configToString = { json.encodeToString(json.serializersModule.serializer<T>(), it) }

}

fun <T : Any> _loadConfig(
    folderPath: Path,
    default: T,
    decode: (String) -> Result<T>,
    encode: (T) -> String,
    logNormal: (String) -> Unit,
    logError: (String) -> Unit
): T {

    val configPath = folderPath.resolve(SubFiles.CONFIG)
    val invalidConfigPath = folderPath.resolve(SubFiles.INVALID_CONFIG)

    logNormal(Messages.readingConfig(configPath))

    // Creating the folder first lets the final write succeed on a first run.
    Files.createDirectories(folderPath)

    // A missing file gives null, which skips decoding and goes straight to the default.
    val rawConfig = configPath.takeIf { it.exists() }?.readText()

    // An unreadable config is reported and moved aside, then the default is used instead
    val newValue = rawConfig?.let { decode(it) }?.getOrElse { throwable ->

        when (throwable) {

            is SerializationException -> logError(Messages.Errors.invalidSyntax(throwable.message ?: ""))
            is IllegalArgumentException -> logError(Messages.Errors.invalidArgument(throwable.message ?: ""))
            else -> throw throwable

        }

        logError(Messages.Errors.movingInvalidConfig(invalidConfigPath))
        // REPLACE_EXISTING overwrites any earlier invalid_config.txt, so only the latest bad file
        // is kept.
        Files.move(configPath, invalidConfigPath, StandardCopyOption.REPLACE_EXISTING)

        null

    } ?: default

    // The file is rewritten even after a successful decode, which adds any new fields with their
    // defaults.
    configPath.writeText(encode(newValue))

    logNormal(Messages.done())

    return newValue

}
