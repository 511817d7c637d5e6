/*
 * Names the serializer; every call goes to GiveawayEntity's generated serializer.
 */
package app.data.entities

import kotlinx.serialization.KSerializer

object GiveawayEntitySerializer : KSerializer<GiveawayEntity> by GiveawayEntity.serializer()
