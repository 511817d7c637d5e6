package app.data.entities

import kotlinx.serialization.Serializable
import kotlin.time.Duration

/**
 * Stored rental details of a trip. A trip without details holds RentalDetailsEntity().
 */
@Serializable
data class RentalDetailsEntity(
    val cost: Double = 0.0,
    val duration: Duration = Duration.ZERO,
    val extraTimePeriodCount: Int = 0
)
