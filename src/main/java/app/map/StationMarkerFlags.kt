package app.map

/** Which extras the station markers show, in the order MapViewModel.updateMarkerFlags sets them. */
data class StationMarkerFlags(
    val showLabels: Boolean,
    val showDiagnostics: Boolean,
    val isClickable: Boolean,
)
