/*
 * Forwards to UserPenalty's generated serializer; UserEntity uses it at index 6.
 */
package app.data.entities

import kotlinx.serialization.KSerializer

object UserPenaltySerializer : KSerializer<UserPenalty> by UserPenalty.serializer()
