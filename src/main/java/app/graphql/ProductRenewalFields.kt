/*
 * Holds a list of ProductRenewal2 entries, which may be empty.
 */
package app.graphql

data class ProductRenewalFields(
  val productRenewals: List<ProductRenewal2>
)
