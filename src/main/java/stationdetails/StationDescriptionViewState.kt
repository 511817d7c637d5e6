/*
 * Holds a station's title and subtitle texts and whether the subtitle shows.
 */
package stationdetails

data class StationDescriptionViewState(val titleText: String, val isSubtitleVisible: Boolean, val subtitleText: String)
