/*
 * Wraps the requestTripAdditionalMinutes answer as the data of that mutation.
 */
package app.jalritia.state

import com.apollographql.apollo3.api.Mutation

/**
 * requestTripAdditionalMinutes is non-null.
 */
data class RequestTripAdditionalMinutesResponse(
    val requestTripAdditionalMinutes: RequestTripAdditionalMinutes,
) : Mutation.Data {

    /**
     * Prints as Data(...), not as the data class default.
     */
    override fun toString() = "Data(requestTripAdditionalMinutes=$requestTripAdditionalMinutes)"
}
