/*
 * Trip-screen event wrapping a TripStartingInfo; equal when the infos are equal.
 */
package app.trip

data class OpenTripStartingScreenEvent(
    val info: TripStartingInfo
) : TripScreenEvent()
