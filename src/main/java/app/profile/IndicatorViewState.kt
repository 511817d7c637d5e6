package app.profile

/**
 * The dot on the payments row: shown while the user has an unpaid order or invoice.
 */
data class IndicatorViewState(@JvmField val isIndicatorVisible: Boolean)
