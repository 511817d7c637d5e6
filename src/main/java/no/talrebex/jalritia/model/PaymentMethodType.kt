package no.talrebex.jalritia.model

/**
 * A way of paying the system offers. The app's code names no method, so every method is UNKNOWN.
 */
enum class PaymentMethodType {
    UNKNOWN
}
