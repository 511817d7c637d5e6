/*
 * Pairs a __typename string with a non-null WalletFields value.
 */
package app.graphql

data class Wallet2(
    val __typename: kotlin.String,
    val walletFields: WalletFields,
)
