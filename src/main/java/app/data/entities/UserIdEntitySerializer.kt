/*
 * Forwards to UserIdEntity's serializer; UserEntity uses its nullable form at index 0.
 */
package app.data.entities

import kotlinx.serialization.KSerializer

object UserIdEntitySerializer : KSerializer<UserIdEntity> by UserIdEntity.serializer()
