/*
 * Success branch for extra trip minutes: an Int value and its creation Date.
 */
package app.jalritia.state

import java.util.Date

data class OnTripAdditionalMinutes(
    val value: Int,
    val createdAt: Date
)
