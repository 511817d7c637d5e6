package app.profile

/**
 * The dot on the payments row: shown while the user has something to pay or a card to add.
 */
data class IndicatorViewState(@JvmField val isIndicatorVisible: Boolean)
