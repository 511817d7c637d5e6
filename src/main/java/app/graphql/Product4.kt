/*
 * Holds one id string, printed by toString under the label Product.
 */
package app.graphql

data class Product4(
  val id: String
) {
  override fun toString(): String = "Product(id=$id)"
}
