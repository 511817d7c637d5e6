package app.stationlist

/**
 * Which stations a list shows, given as the "list_type" argument of StationsListFragment.
 */
enum class ListType {
    ALL_STATIONS,
    SUGGESTED_STATIONS
}
