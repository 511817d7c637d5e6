/*
 * Wallet settings with a default for every field, read and written by WalletEntitySerializer.
 */
package app.data.entities

import kotlinx.serialization.Serializable

@Serializable(with = WalletEntitySerializer::class)
data class WalletEntity(
  val enabled: Boolean = false,
  val currency: String = "",
  val balance: Double = 0.0
) {
    companion object
}
