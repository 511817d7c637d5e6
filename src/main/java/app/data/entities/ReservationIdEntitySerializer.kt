/*
 * Forwards to the value class's serializer, which writes the bare string.
 */
package app.data.entities

import kotlinx.serialization.KSerializer

object ReservationIdEntitySerializer : KSerializer<ReservationIdEntity> by ReservationIdEntity.serializer()
