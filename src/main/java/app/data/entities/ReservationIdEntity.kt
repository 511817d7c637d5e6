package app.data.entities

import kotlinx.serialization.Serializable

/**
 * Inline value class, so a reservation id is encoded as its bare string.
 */
@JvmInline
@Serializable
value class ReservationIdEntity(val value: String)
