/*
 * Serializable settings where absent fields default to a 4-block distance and a 1.0 interval, with
 * plain-named accessors for Java callers.
 */
package welmedor.mc_mods.no_endermen_cheesing.config

import kotlinx.serialization.Serializable

@Serializable
class Config(
    val distance: Distance = Distance(4.0),
    val interval: Interval = Interval(1.0),
) {
    @JvmName("distance")
    fun distance() = distance

    @JvmName("interval")
    fun interval() = interval
}
