/*
 * Trip-screen event wrapping a TripIllustrationInfo; equal when the infos are equal.
 */
package app.trip

data class OpenTripIllustrationScreenEvent(
    val info: TripIllustrationInfo
) : TripScreenEvent()
