/*
 * Wraps one Coordinates value; toString labels it Location, not LocationData.
 */
package app.graphql

data class LocationData(
  val location: Coordinates
) {
  override fun toString(): String = "Location(location=$location)"
}
