package app.data.entities

import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

/**
 * A user's stored subscription.
 */
@Serializable
data class SubscriptionEntity(
    val id: String,
    val activeFrom: Instant? = null,
    val activeTo: Instant? = null,
    val product: ProductEntity? = null,
    val status: SubscriptionCode = SubscriptionCode.UNKNOWN
)
