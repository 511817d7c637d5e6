/*
 * Holds one station row with its distance text and three display flags.
 */
package app.stationlist

import no.talrebex.jalritia.model.Station

data class StationsListItem(
    val station: Station,
    val isLocationKnown: Boolean,
    val distanceText: String,
    val isUserRiding: Boolean,
    val isSuperpowersOnly: Boolean
)
