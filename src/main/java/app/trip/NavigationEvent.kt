package app.trip

/**
 * Asks the trip screen to open the screen named destination (such as "PrePauseInfo").
 */
data class NavigationEvent(
    val destination: String
)
