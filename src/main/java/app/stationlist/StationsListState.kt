package app.stationlist

/**
 * The stations filter: the two toggles of the filter dialog.
 */
data class StationsListState(
    val isUserRiding: Boolean,
    val isSuperpowersOnly: Boolean
)
