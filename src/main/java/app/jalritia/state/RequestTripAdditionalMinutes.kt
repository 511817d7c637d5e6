/*
 * A type name plus two nullable branches, success or error, for extra trip minutes.
 */
package app.jalritia.state

data class RequestTripAdditionalMinutes(
    val __typename: String,
    val onTripAdditionalMinutes: OnTripAdditionalMinutes?,
    val onTripAdditionalMinutesError: OnTripAdditionalMinutesError?
)
