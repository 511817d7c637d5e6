package app.jalritia.state

/**
 * The result of redeeming a value code: the user.
 */
data class RedeemValueCodeUser(
    val user: TypedPaymentMethod,
)
