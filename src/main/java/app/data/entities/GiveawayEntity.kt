/*
 * Serializable holder of one string id, which is required when decoding.
 */
package app.data.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("no.talrebex.jalritia.data.local.entities.UserEntity.GiveawayEntity")
data class GiveawayEntity(
    val id: String
)
