package app.map

/** SMALL is an unlabelled circle, LARGE a labelled icon, SELECTED the icon of the selected station. */
enum class StationMarkerSize {
    SMALL,
    LARGE,
    SELECTED,
}
