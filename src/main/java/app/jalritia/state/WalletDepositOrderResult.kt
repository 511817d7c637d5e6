package app.jalritia.state

/**
 * The result of placing a wallet deposit order: the order or the error, as the typename says.
 */
data class WalletDepositOrderResult(
    val __typename: String,
    val orderPaymentMethods: OrderPaymentMethods?,
    val walletDepositOrderError: WalletDepositOrderError?,
)
