package app.data.entities

import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

/**
 * A system's stored working hours.
 */
@Serializable
data class WorkingHours2(
    val startDate: Instant? = null,
    val endDate: Instant? = null
)
