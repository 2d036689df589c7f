/*
 * Tests loadConfig in a JUnit temporary folder by writing config text, loading it through both the
 * direct and the builder form, and checking the values each gives and the errors logged into one
 * shared list.
 */
package welmedor.mc_mods.common.config

import java.nio.file.Path
import kotlin.io.path.readText
import kotlin.io.path.writeText
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import welmedor.mc_mods.no_endermen_cheesing.config.Config

class LoadConfigTest {

    @TempDir
    lateinit var folder: Path

    private val errors = mutableListOf<String>()

    // Writes the config, loads it through both forms of loadConfig, and gives what each loaded
    private fun load(text: String) = listOf(
        { loadConfig<Config>(folder, {}, { errors.add(it) }) },
        {
            loadConfig<Config> {
                folderPath = folder
                logNormal = {}
                logError = { errors.add(it) }
                parseWithType<Config>()
            }
        },
    ).map { folder.resolve(SubFiles.CONFIG).writeText(text); it() }

    @Test
    fun `a good config is read`() {
        // The line comment and trailing comma mean the parser has to accept both.
        for (config in load("{ // on a pillar\n\"distance\": 6.5, \"interval\": 0.0, }")) {
            assertEquals(6.5, config.distance.blocks)
            assertEquals(0.0, config.interval.seconds)
        }
        assertEquals(emptyList<String>(), errors)
    }

    @Test
    fun `a broken config is logged, moved aside and replaced by the default`() {
        // Cut-off JSON, a zero distance and a negative interval: each must fall back to 4.0 and
        // 1.0.
        for (text in listOf("{ \"distance\": ", "{ \"distance\": 0.0 }", "{ \"interval\": -0.5 }")) {
            errors.clear()
            for (config in load(text)) {
                assertEquals(4.0, config.distance.blocks, text)
                assertEquals(1.0, config.interval.seconds, text)
            }
            assertEquals(4, errors.size, text)
            assertEquals(text, folder.resolve(SubFiles.INVALID_CONFIG).readText())
        }
    }

}
