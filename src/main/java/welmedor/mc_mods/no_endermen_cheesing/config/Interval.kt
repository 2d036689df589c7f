/*
 * Wraps a serializable duration in seconds, and rejects negative values when an instance is
 * constructed.
 */
package welmedor.mc_mods.no_endermen_cheesing.config

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@Serializable
@JvmInline value class Interval(val seconds: Double)
{
	init
	{
		// Throws IllegalArgumentException for -1.0 and also for NaN, because any comparison with
		// NaN is false.
		require(seconds >= 0) { mustBeNonNegative(seconds) };
	}

	companion object
	{
		internal fun mustBeNonNegative(
			interval: Double,
		): String =
			"INTERVAL MUST BE GREATER THAN OR EQUAL TO ZERO, INSTEAD IT IS $interval";
	}
}
