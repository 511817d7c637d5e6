/*
 * Holds whether availability at the station shows, together with its items.
 */
package stationdetails

data class StationFillViewState(val showAvailabilityAtStation: Boolean, val availabilityItems: List<Any?>)
