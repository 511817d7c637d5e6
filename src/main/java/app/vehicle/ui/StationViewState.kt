/*
 * Two display strings, a title and a subtitle, for one station.
 */
package app.vehicle.ui

data class StationViewState(
    val stationTitle: String,
    val stationSubtitle: String,
)
