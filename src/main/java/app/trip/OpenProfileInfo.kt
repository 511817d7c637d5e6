/*
 * Names the profile sub-screen to open; equality compares only that string.
 */
package app.trip

data class OpenProfileInfo(
    val subScreen: String
)
