/*
 * Runs the mod's initializer against config/no_endermen_cheesing under the working directory,
 * deleted first so no earlier file is read and the default must be written, then checks the
 * written JSON and the loaded distance.
 */
package welmedor.mc_mods.no_endermen_cheesing

import java.nio.file.Path
import kotlin.io.path.readText
import net.fabricmc.api.ModInitializer
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ModTest {
    @Test
    fun `onInitialize writes the default config and loads it`() {
        val folder = Path.of("config", "no_endermen_cheesing")
        folder.toFile().deleteRecursively()

        (Mod as ModInitializer).onInitialize()

        val written = folder.resolve("config.json").readText()
        assertTrue("\"distance\": 4.0" in written && "\"interval\": 1.0" in written, written)
        assertEquals(4.0, Mod.config.distance.blocks)
    }
}
