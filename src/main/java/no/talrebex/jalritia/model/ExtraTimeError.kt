/*
 * Exception carrying the server's trip error code next to its message, built directly from a
 * remote additional-minutes error payload.
 */
package no.talrebex.jalritia.model

import app.jalritia.state.OnTripAdditionalMinutesError
import app.graphql.type.TripErrorCode

class ExtraTimeError(message: String, val errorCode: TripErrorCode) : RuntimeException(message) {

    companion object {
        fun from(error: OnTripAdditionalMinutesError) = ExtraTimeError(error.message, error.code)
    }
}
