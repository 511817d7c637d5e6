/*
 * Forwards to SubscriptionEntity's serializer; UserEntity uses it nullable at index 9.
 */
package app.data.entities

import kotlinx.serialization.KSerializer

object SubscriptionEntitySerializer : KSerializer<SubscriptionEntity> by SubscriptionEntity.serializer()
