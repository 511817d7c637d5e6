package app.data.entities

import kotlinx.serialization.Serializable

/**
 * A stored location: an address, a coordinate, or both.
 */
@Serializable
data class LocationEntity(
    val address: String? = null,
    val coordinate: CoordinateEntity? = null
)
