/*
 * Turns remote extra-minutes payloads into an ExtraTime, which holds a start instant and a length.
 * All three fromRemote overloads convert the same way: the remote createdAt becomes a kotlinx
 * Instant and the integer value becomes that many minutes. The response-level overload picks its
 * branch by __typename, so callers get an ExtraTime or an exception and never a null.
 */
package no.talrebex.jalritia.model

import app.jalritia.state.OnTripAdditionalMinutes
import app.jalritia.state.RequestTripAdditionalMinutes
import app.graphql.LastTripAdditionalMinutes
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.datetime.toKotlinInstant
import kotlinx.datetime.Instant
import timber.log.Timber

data class ExtraTime(
    val createdAt: Instant,
    val duration: Duration
) {
    /**
     * Computed on each read from createdAt and duration, so it stays in step with them; for
     * example, created at 10:00 with a duration of 15 minutes expires at 10:15.
     */
    val expiresAt: Instant
        get() = createdAt + duration

    companion object {
        fun fromRemote(tripAdditionalMinutes: OnTripAdditionalMinutes) = with(tripAdditionalMinutes) {
            ExtraTime(
                createdAt = createdAt.toInstant().toKotlinInstant(),
                duration = value.toDuration(DurationUnit.MINUTES),
            )
        }

        /**
         * A null input gives null instead of throwing.
         */
        fun fromRemote(remote: LastTripAdditionalMinutes?) =
            remote?.let {
                ExtraTime(
                    createdAt = remote.createdAt.toInstant().toKotlinInstant(),
                    duration = remote.value.toDuration(DurationUnit.MINUTES),
                )
            }

        /**
         * An error typename is thrown as ExtraTimeError with the server's code. Any other typename
         * is logged and then thrown as a generic platform error.
         */
        fun fromRemote(result: RequestTripAdditionalMinutes) = when (result.__typename) {
            "TripAdditionalMinutes" -> fromRemote(result.onTripAdditionalMinutes!!)
            "TripAdditionalMinutesError" -> throw ExtraTimeError.from(result.onTripAdditionalMinutesError!!)
            else -> {
                Timber.d("Unknown requestExtraTime response: %s", result.__typename)
                throw UipPlatformError(UipPlatformError.ServerErrorCode.ERR_GENERIC)
            }
        }
    }


}
