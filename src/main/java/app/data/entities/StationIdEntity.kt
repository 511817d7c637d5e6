/*
 * Inline wrapper around a station id string, encoded by StationIdEntitySerializer.
 */
package app.data.entities

import kotlinx.serialization.Serializable

@Serializable(with = StationIdEntitySerializer::class)
@JvmInline
value class StationIdEntity(val value: String)
