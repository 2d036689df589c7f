/*
 * Registers the mod's entry point, takes its id from the last package segment, and loads Config
 * once through a lazy delegate that onInitialize forces at startup.
 */
package welmedor.mc_mods.no_endermen_cheesing

import net.fabricmc.api.ModInitializer
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import welmedor.mc_mods.common.config.loadConfig
import welmedor.mc_mods.common.config.parseWithType
import welmedor.mc_mods.common.config.withDefaultConfigLocation
import welmedor.mc_mods.common.config.withLogger
import welmedor.mc_mods.no_endermen_cheesing.config.Config

object Mod : ModInitializer
{
    // For this package that yields no_endermen_cheesing, which names both the logger and the
    // default config location.
    val MOD_ID = this::class.java.packageName.split(".").last()

    val LOGGER: Logger = LoggerFactory.getLogger(MOD_ID)

    @JvmStatic
    val config: Config by lazy {
        loadConfig<Config> {
            withDefaultConfigLocation(MOD_ID)

            withLogger(LOGGER)

            parseWithType<Config>()
        }
    }

    override fun onInitialize()
    {
        // Load the config at startup instead of on first use
        config
    }
}
