/*
 * Holds nullable latitude and longitude; toString prints them labelled Location1.
 */
package app.graphql

data class Coordinates(
  val lat: Double?,
  val lng: Double?
) {
  override fun toString(): String = "Location1(lat=$lat, lng=$lng)"
}
