/*
 * Trip-screen event wrapping a TripPhysicalDockActionInfo; equal when the infos are equal.
 */
package app.trip

data class OpenTripPhysicalDockActionScreenEvent(
    val info: TripPhysicalDockActionInfo
) : TripScreenEvent()
