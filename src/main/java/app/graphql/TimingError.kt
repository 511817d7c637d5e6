package app.graphql

import app.graphql.type.TimingErrorCode

/**
 * A trip refused because it was asked for too soon or too often.
 */
data class TimingError(
    val timingErrorCode: TimingErrorCode,
) {
    override fun toString(): String = "OnTripTimingError(timingErrorCode=$timingErrorCode)"
}
