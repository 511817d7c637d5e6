/*
 * User-typed top-up amount with position, label, amount and checked state; its toString prints
 * these under the Custom prefix.
 */
package app.wallet.payment

/**
 * Represents a custom user-inputted top-up amount.
 */
data class CustomPaymentOption(
    override val position: Int,
    override val text: String,
    override val amount: Double,
    override val checked: Boolean,
) : PaymentOption() {

    override fun toString() =
        "Custom(position=$position, text=$text, amount=$amount, checked=$checked)"
}
