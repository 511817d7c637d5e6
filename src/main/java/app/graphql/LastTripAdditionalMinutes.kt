/*
 * Pairs a required creation Date with a required integer value.
 */
package app.graphql

import java.util.Date

data class LastTripAdditionalMinutes(
    val createdAt: Date,
    val value: Int,
)
