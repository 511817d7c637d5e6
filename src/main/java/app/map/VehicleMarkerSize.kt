package app.map

/** SMALL while the station card is shown, SELECTED for the selected vehicle, LARGE otherwise. */
enum class VehicleMarkerSize {
    SMALL,
    LARGE,
    SELECTED,
}
