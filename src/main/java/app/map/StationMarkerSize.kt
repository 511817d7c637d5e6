package app.map

/**
 * SMALL is an unlabelled circle, LARGE a labelled icon, SELECTED the icon of the selected station.
 * In a station's style image key the ordinal gives the MarkerType (addIconImage): SELECTED the
 * carousel icon, LARGE the default marker; SMALL circles have no image.
 */
enum class StationMarkerSize {
    SELECTED,
    LARGE,
    SMALL,
}
