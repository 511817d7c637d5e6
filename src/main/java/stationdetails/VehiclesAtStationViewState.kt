/*
 * Describes the vehicle list section; by default everything is hidden and empty, with the list
 * enabled.
 */
package stationdetails

data class VehiclesAtStationViewState(val isLabelVisible: Boolean = false, val isListVisible: Boolean = false, val isListEnabled: Boolean = true, val message: String = "", val isMessageVisible: Boolean = false, val list: List<Any?> = emptyList())
