package app.jalritia.state

/**
 * A placeWalletDepositOrder error: its message and description.
 */
data class WalletDepositOrderError(
    val message: String,
    val description: String,
)
