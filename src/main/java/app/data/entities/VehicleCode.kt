/*
 * VehicleEntity defaults to BIKE; UNKNOWN stands for an unmatched category.
 */
package app.data.entities

import kotlinx.serialization.Serializable

/**
 * Stored vehicle category.
 */
@Serializable
enum class VehicleCode {
    UNKNOWN,
    BIKE,
    EBIKE,
    EBIKE_WITH_CHILDSEAT,
    SCOOTER
}
