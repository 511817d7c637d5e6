package app.wallet.payment

/**
 * A top-up amount the rider can pick: position is its place on the screen, text its label.
 */
sealed class PaymentOption {
    abstract val position: Int
    abstract val text: String
    abstract val amount: Double
    abstract val checked: Boolean
}
