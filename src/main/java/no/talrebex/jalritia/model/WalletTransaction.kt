package no.talrebex.jalritia.model

import java.time.OffsetDateTime
import java.util.Date

/**
 * A movement of the wallet's balance: type DEPOSIT (a top-up) or PAYMENT, made by the order
 * orderToken of type orderType.
 */
data class WalletTransaction(
    val id: WalletTransactionId,
    val type: String,
    val orderType: String?,
    val status: OrderStatus?,
    val amount: Double,
    val createdAt: Date,
    val orderToken: String?
) {
    companion object {
        fun from(remote: Map<String, Any?>) = WalletTransaction(
            id = WalletTransactionId(remote["id"] as String),
            type = remote["type"] as String,
            orderType = remote["orderType"] as String?,
            status = OrderStatus.entries.firstOrNull { it.name == remote["status"] },
            amount = (remote["amount"] as Number).toDouble(),
            createdAt = Date(OffsetDateTime.parse(remote["createdAt"] as String).toInstant().toEpochMilli()),
            orderToken = remote["orderToken"] as String?
        )
    }
}
