package no.talrebex.jalritia.model

import app.graphql.type.PaymentFailureReason2

/**
 * Why a payment failed, as the trip summary and the payment screens tell the rider.
 */
enum class PaymentFailureReason {
    NO_ISSUER_RESPONSE,
    INSUFFICIENT_FUNDS,
    ONLY_3DS,
    NO_ACCOUNT,
    TECHNICAL_ERROR,
    INCOMPLETE,
    DENIED,
    CARD_EXPIRED,
    INVALID_AMOUNT,
    FRAUDULENT,
    PROCESSING_ERROR,
    CARD_BLACKLISTED,
    NO_PAYMENT_METHOD,
    UNKNOWN;

    companion object {
        /** Matched by name; a reason the app does not know is UNKNOWN. */
        fun fromRemote(remote: PaymentFailureReason2): PaymentFailureReason =
            entries.firstOrNull { it.name == remote.rawValue } ?: UNKNOWN
    }
}
