/*
 * Pairs a wallet error source with its error text.
 */
package no.talrebex.jalritia.model

data class WalletError(val source: WalletErrorSource, val errorText: String)
