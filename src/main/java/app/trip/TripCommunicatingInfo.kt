/*
 * Communicating info for the trip screen: a text binding and a tag that defaults to
 * "Communicating".
 */
package app.trip

import common.BindingValue

data class TripCommunicatingInfo(
    val textInfo: BindingValue,
    val tag: String = "Communicating"
)
