/*
 * Holds a __typename and nullable pending, scheduled and failed payloads; toString prints them
 * under onProductRenewal-prefixed names.
 */
package app.graphql

data class ProductRenewal2(
  val typename: String,
  val onPending: ProductHolder?,
  val onScheduled: ProductRenewalScheduled2?,
  val onFailed: ProductRenewalFailed2?
) {
  override fun toString(): String =
    "ProductRenewal(__typename=$typename, onProductRenewalPending=$onPending, onProductRenewalScheduled=$onScheduled, onProductRenewalFailed=$onFailed)"
}
