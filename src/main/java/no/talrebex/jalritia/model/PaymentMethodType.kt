package no.talrebex.jalritia.model

/**
 * A way of paying the system offers: a payment card, or the rider's wallet. Matched by the
 * server's raw value; a method the app does not know is UNKNOWN.
 */
enum class PaymentMethodType {
    CARD,
    WALLET,
    UNKNOWN;

    companion object {
        fun from(remote: app.graphql.type.PaymentMethod?): PaymentMethodType = entries.firstOrNull { it.name == remote?.rawValue } ?: UNKNOWN
    }
}
