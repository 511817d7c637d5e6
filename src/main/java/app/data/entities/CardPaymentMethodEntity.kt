/*
 * Card display data with a default for every field, read and written by
 * CardPaymentMethodSerializer instead of the plugin's own serializer.
 */
package app.data.entities

import kotlinx.serialization.Serializable

@Serializable(with = CardPaymentMethodSerializer::class)
data class CardPaymentMethodEntity(
  val displayBrand: String = "",
  val expiryText: String = "--/--",
  val isExpired: Boolean = false,
  val last4Digits: String = "",
  val isRemovable: Boolean = true
) : PaymentMethodEntity() {
    companion object
}
