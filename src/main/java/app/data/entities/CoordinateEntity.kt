package app.data.entities

import kotlinx.serialization.Serializable

/**
 * These defaults mirror the start values in CoordinateEntitySerializer.deserialize.
 */
@Serializable(with = CoordinateEntitySerializer::class)
data class CoordinateEntity(
    val latitude: Double = 0.0,
    val longitude: Double = 0.0
)
