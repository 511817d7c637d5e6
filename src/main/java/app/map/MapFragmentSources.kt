package app.map

import android.content.Context
import android.location.LocationManager
import androidx.core.location.LocationManagerCompat
import androidx.lifecycle.asLiveData
import no.talrebex.jalritia.ui.location.LocationViewModel
import no.talrebex.jalritia.ui.map.MapViewModel

// MapFragment's names for what the map and location view models hold now.

/** True while the map screen is started (MapFragment sets it in onStart and onStop). */
val MapViewModel.isRiding get() = isMapReady
/** The screen's preview flag ("ARG_IS_IN_PREVIEW_MODE"): a preview can't submit reports. */
val MapViewModel.isMapActive get() = isReportSubmittable
val MapViewModel.defaultCenter get() = mapDefaultViewpoint
val MapViewModel.showZones get() = showStationPolygons
val MapViewModel.diagnosticsState get() = showDiagnostics
val MapViewModel.stations get() = stationsById
val MapViewModel.mapFilter get() = markerFlags
val MapViewModel.selectedMarker get() = mode
val MapViewModel.stationMarkers get() = stationMarkerOptions
val MapViewModel.vehicleMarkers get() = vehicleMarkerOptions
val MapViewModel.parkingMarkers get() = navigateEvent
val MapViewModel.hubMarkers get() = dialogEvent
val MapViewModel.cityLimitsPolygon get() = tripWaypoints
val MapViewModel.cityLimitsHoles get() = sheetSlideOffset
val MapViewModel.cameraBounds get() = newCameraOptions
val MapViewModel.selectedStationCenter get() = zoomToStation
val MapViewModel.attachedZone get() = stationDiagnosticsViewState
val MapViewModel.operationZones get() = actionsState
val MapViewModel.zoneFilter get() = askPermission

val LocationViewModel.locationState get() = locationServiceState
val LocationViewModel.userLocationCenter get() = userLocation
val LocationViewModel.focusedLocation get() = locationPermissionRequest
val LocationViewModel.locationError get() = launchAppSettingsEvent
val LocationViewModel.lastKnownLocation get() = userLocation
val LocationViewModel.locationUpdate get() = userLocation
val LocationViewModel.clearLocation get() = locationServiceState.asLiveData()
val LocationViewModel.tripLocation get() = userLocation

/** Whether the device's location services are on. */
class LocationSettings(val context: Context) {
    fun isEnabled(): Boolean = LocationManagerCompat.isLocationEnabled(context.getSystemService(LocationManager::class.java))
}
