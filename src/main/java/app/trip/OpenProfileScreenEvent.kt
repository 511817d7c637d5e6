/*
 * Trip-screen event carrying an OpenProfileInfo, so it names the sub-screen.
 */
package app.trip

data class OpenProfileScreenEvent(
    val info: OpenProfileInfo
) : TripScreenEvent()
