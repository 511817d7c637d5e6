/*
 * Holds the location text and whether the distance to the station is shown.
 */
package stationdetails

data class LocationViewState(val isDistanceToStationVisible: Boolean, val text: String)
