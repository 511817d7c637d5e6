/*
 * Fixed top-up amount; position selects its radio button in WalletTopUpFragment, and toString
 * prints every field under Predefined.
 */
package app.wallet.payment

/**
 * Represents a predefined top-up amount.
 */
data class PredefinedPaymentOption(
    override val position: Int,
    override val text: String,
    override val amount: Double,
    override val checked: Boolean,
) : PaymentOption() {

    override fun toString() =
        "Predefined(position=$position, text=$text, amount=$amount, checked=$checked)"
}
