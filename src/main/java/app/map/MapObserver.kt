package app.map

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.core.view.isVisible
import app.dialog.DialogData
import app.location.consent.LocationServiceState
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationOptions
import com.mapbox.maps.plugin.locationcomponent.location
import no.talrebex.jalritia.model.DefinedUserLocation
import no.talrebex.jalritia.R
import app.pricing.MapWarningType
import app.stationlist.StationsListState
import app.main.actions.VehicleDetails as MainVehicleDetails

/**
 * The map screen's observers of its view models, told apart by id (see MapFragment.onViewCreated
 * for which source each id observes).
 */
class MapObserver(val fragment: StationsMapFragment, val id: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val mapViewModel = fragment.mapViewModel
        when (id) {
            // The system boundary line: the old one goes, the new one (if any) is drawn.
            0 -> {
                fragment.polylineAnnotation?.let { fragment.polylineAnnotationManager?.delete(it) }
                fragment.polylineAnnotation = (value as PolylineAnnotationOptions?)?.let { fragment.polylineAnnotationManager?.create(it) }
            }
            // The map buttons fade as the details card slides up over them.
            1 -> fragment.binding?.bottomSheet?.alpha = 1f - ((value as Float?) ?: 0f).coerceIn(0f, 1f)
            2 -> fragment.mapboxMapProvider.setCamera(value as CameraOptions)
            3 -> fragment.mapboxMapProvider.setCamera(CameraOptions.Builder().zoom(16.0).build())
            4 -> (value as StationDiagnosticsViewState).let { state ->
                fragment.binding?.statusText?.isVisible = state.isDiagnosticsVisible
                fragment.binding?.statusText?.text = state.diagnosticsText
            }
            5 -> fragment.mapView.location.updateSettings(
                if (value == true) MapSettingsLambda.enableLocationPuck else MapSettingsLambda.disableLocationPuck
            )
            // The first known location centres the map, unless a station is already selected.
            6, 8, 11, 12, 14 -> {
                val location = value as? DefinedUserLocation ?: return
                if (mapViewModel.selectedStationId.value == null &&
                    mapViewModel.didRequestMapInitializationOnActivityLaunch.compareAndSet(false, true)
                ) {
                    fragment.mapboxMapProvider.setCamera(
                        CameraOptions.Builder().center(Point.fromLngLat(location.longitude, location.latitude)).build()
                    )
                }
            }
            // The permission request: precise asks for fine and coarse location, else coarse only.
            7 -> {
                val (precise, _) = value as Pair<*, *>
                fragment.activityPermissionLauncher.launch(
                    if (precise == true) arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                    else arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION)
                )
            }
            // Observing keeps the stations refreshing; their markers come through id 22.
            9 -> mapViewModel.isMapSourceReady.value = true
            10 -> fragment.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", fragment.requireContext().packageName, null))
            )
            // Location services off hide the puck; back on, id 5 shows it once permitted.
            13 -> if (value == LocationServiceState.DISABLED) {
                fragment.mapView.location.updateSettings(MapSettingsLambda.disableLocationPuck)
            }
            15 -> fragment.binding?.refreshButton?.isVisible = (value as MapActionsState).isActionVisible
            16 -> {
                fragment.polygonAnnotationManager?.deleteAll()
                fragment.polygonAnnotationManager?.create(value as List<PolygonAnnotationOptions>)
            }
            17 -> fragment.locationViewModel.requestLocationPermissions(true, mapViewModel.isMapActive.value ?: true)
            // The marker flags and the vehicles feed the markers the view model builds (ids 22 and
            // 23); observing keeps them current.
            18, 20 -> Unit
            // The stations list's filter: the map's stations follow it (the markers through id 22).
            19 -> fragment.stationsFilterViewModel.stationRepository.mapFilter.value = value as StationsListState?
            21 -> when (value as MapMode) {
                MapMode.STATION -> {
                    fragment.showStationDetails()
                    fragment.bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
                else -> fragment.bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            }
            22 -> (value as MapMarkersOptionsUpdateEvent).let { event ->
                fragment.circleAnnotationManager?.let { manager ->
                    val removed = event.circlesToRemove + event.circlesToUpdate.map { it.first }
                    manager.delete(manager.annotations.filter { it.point in removed })
                    manager.create(event.circlesToUpdate.map { it.second } + event.circlesToAdd)
                }
                fragment.pointAnnotationManager?.let { manager ->
                    val removed = event.pointsToRemove + event.pointsToUpdate.map { it.first }
                    manager.delete(manager.annotations.filter { it.point in removed })
                    // Each marker's icon goes into the style once, under its key.
                    (event.pointsToUpdate.map { it.second } + event.pointsToAdd).forEach { fragment.addIconImage(it) }
                    manager.create(event.pointsToUpdate.map { it.second } + event.pointsToAdd)
                }
            }
            23 -> (value as VehicleMarkersOptionsUpdateEvent).let { event ->
                fragment.stationPointAnnotationManager?.let { manager ->
                    val removed = event.markersToRemove + event.markersToUpdate.map { it.first }
                    manager.delete(manager.annotations.filter { it.point in removed })
                    manager.create(event.markersToUpdate.map { it.second } + event.markersToAdd)
                }
            }
            // A scanned vehicle opens on the main screen.
            24 -> (value as? VehicleDetails)?.let { fragment.mainViewModel.events.value = MainVehicleDetails(it.args) }
            // The alert banner shows the first queued warning's words.
            26 -> (value as MapWarningType?)?.let { warning ->
                fragment.binding?.alertBanner?.binding?.let { banner ->
                    banner.alertText.setText(alertText(warning))
                    banner.alertIcon.setImageResource(R.drawable.ic_baseline_warning_24)
                }
            }
            27 -> (value as? DefinedUserLocation)?.let { location ->
                fragment.mapboxMapProvider.setCamera(
                    CameraOptions.Builder().center(Point.fromLngLat(location.longitude, location.latitude)).build()
                )
            }
            else -> (value as DialogData).let { dialog ->
                MaterialAlertDialogBuilder(fragment.requireContext())
                    .setMessage(dialog.message)
                    .setPositiveButton(android.R.string.ok, null)
                    .show()
            }
        }
    }
}

/** The alert banner's words for each warning. */
private fun alertText(warning: MapWarningType): Int = when (warning) {
    MapWarningType.USER_ACCOUNT_SUSPENDED -> R.string.suspended_account_status
    MapWarningType.USER_HAS_MISSING_SUBSCRIPTION -> R.string.map_alert_missing_subscription
    MapWarningType.USER_HAS_TO_ADD_PAYMENT_METHOD -> R.string.title_warning_no_credentials
    MapWarningType.USER_HAS_EXPIRED_PAYMENT_METHOD -> R.string.title_warning_unavailable_credentials
    MapWarningType.USER_HAS_UNPAID_ORDERS -> R.string.map_alert_unpaid_orders
    MapWarningType.USER_HAS_UNPAID_INVOICES -> R.string.map_alert_unpaid_invoices
    MapWarningType.USER_HAS_WALLET_LOW_BALANCE -> R.string.map_alert_wallet_low_balance
    MapWarningType.OUTSIDE_OPENING_HOURS -> R.string.map_alert_outside_opening_hours
    MapWarningType.OUTSIDE_SEASON -> R.string.map_alert_outside_season
    MapWarningType.OUTSIDE_SYSTEM_BOUNDS -> R.string.map_alert_outside_system_bounds
}
