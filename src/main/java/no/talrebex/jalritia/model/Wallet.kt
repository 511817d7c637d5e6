/*
 * Holds a wallet's enabled flag, currency and balance, copied from the remote wallet's fields.
 */
package no.talrebex.jalritia.model

import app.graphql.Wallet2

data class Wallet (
  val enabled: Boolean,
  val currency: String,
  val balance: Double
) {
  companion object {
    fun from(wallet: Wallet2) = wallet.walletFields.let { walletFields ->
      Wallet(walletFields.enabled, walletFields.currency, walletFields.balance)
    }
  }
}
