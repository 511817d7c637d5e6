/*
 * Failure branch for extra trip minutes, holding a TripErrorCode and a message.
 */
package app.jalritia.state

import app.graphql.type.TripErrorCode

data class OnTripAdditionalMinutesError(
    val code: TripErrorCode,
    val message: String
)
