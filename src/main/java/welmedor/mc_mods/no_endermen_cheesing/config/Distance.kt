/*
 * Inline block distance that accepts only positive values.
 */
package welmedor.mc_mods.no_endermen_cheesing.config

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@Serializable
@JvmInline
value class Distance(
    val blocks: Double,
) {
    init {
        // require throws IllegalArgumentException, so Distance(0.0) or Distance(-1.0) fails with
        // the message below.
        require(blocks > 0.0) { mustBePositive(blocks) }
    }

    companion object {
        internal fun mustBePositive(distance: Double) =
            "DISTANCE MUST BE GREATER THAN ZERO, INSTEAD IT IS $distance"
    }
}
