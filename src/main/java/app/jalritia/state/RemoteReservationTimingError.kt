package app.jalritia.state

import app.graphql.type.AvailabilityType
import java.util.Date

/**
 * The user may not reserve yet; expiresAt is when the cool-off ends.
 */
data class RemoteReservationTimingError(
    val code: AvailabilityType,
    val expiresAt: Date?,
)
