/*
 * Holds whether the wallet is enabled, plus its balance and currency.
 */
package app.graphql

data class WalletFields(
	val enabled: Boolean,
	val balance: Double,
	val currency: String
)
