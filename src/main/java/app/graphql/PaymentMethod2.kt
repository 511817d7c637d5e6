package app.graphql

/**
 * The user's payment method. Only __typename is selected here, which tells its kind.
 */
data class PaymentMethod2(
    val __typename: String,
) {
    override fun toString(): String = "PaymentMethod(__typename=$__typename)"
}
