/*
 * Card payment method holding display text; removable, not expired and dashed expiry by default.
 */
package no.talrebex.jalritia.model

data class CardPaymentMethod(
    val displayBrand: String = "",
    val expiryText: String = "--/--",
    val isExpired: Boolean = false,
    val last4Digits: String = "",
    val isRemovable: Boolean = true
) : PaymentMethod()
