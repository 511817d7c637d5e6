package app.trip

/**
 * The two lines of the station info on a dock action screen.
 */
data class DockActionTexts(
    @JvmField val primaryText: String?,
    @JvmField val secondaryText: String?
)
