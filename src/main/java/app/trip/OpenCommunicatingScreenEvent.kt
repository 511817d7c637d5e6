/*
 * Screen event whose only payload is a TripCommunicatingInfo.
 */
package app.trip

data class OpenCommunicatingScreenEvent(val info: TripCommunicatingInfo) : TripScreenEvent()
