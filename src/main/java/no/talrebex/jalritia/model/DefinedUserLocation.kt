/*
 * User location fix that can report whether it is accurate and recent.
 */
package no.talrebex.jalritia.model

import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.DurationUnit

data class DefinedUserLocation(
    val latitude: Double,
    val longitude: Double,
    val altitude: Double,
    val accuracy: Double,
    val time: Long,
    val isFromMockProvider: Boolean,
) : UserLocation() {

    /**
     * Equality and hashing use only latitude and longitude, so two fixes at one point with
     * different times or accuracy count as the same.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DefinedUserLocation

        return latitude == other.latitude && longitude == other.longitude
    }

    override fun hashCode(): Int {
        var result = latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        return result
    }

    /**
     * The accuracy must be 100.0 or less, so 100.0 passes and 100.1 fails.
     */
    override fun isAccurate(): Boolean = accuracy <= 100.0

    // A location counts as fresh while it is at most one whole minute old
    override fun isFresh(checkAge: Boolean): Boolean =
        if (checkAge) {
            val durationSinceEpoch = (System.currentTimeMillis() - time).milliseconds
            // Conversion to minutes truncates, so 119 seconds gives 1 and passes while 120 gives
            // 2; a time in the future gives a negative age and passes.
            durationSinceEpoch.toLong(DurationUnit.MINUTES) <= 1L
        } else {
            true
        }
}
