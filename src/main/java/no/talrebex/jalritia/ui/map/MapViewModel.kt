/*
 * Feeds the map screen. Repositories, feature toggles, connectivity and location arrive as
 * LiveData, and the MediatorLiveData fields wired in init recompute derived state whenever any of
 * their sources changes. The station and vehicle builders turn repository data into Mapbox
 * annotation options and publish only the difference from the last set they published, so the view
 * must apply each update event, in order, on top of the previous one. Most drawing builders do
 * nothing until isMapStyleReady is true, and its later change re-runs them. Selecting a station or
 * vehicle moves the camera and clears the other selection, and mode follows from those ids. Alerts
 * wait in a priority queue until showNextAlert publishes one, and onCleared detaches the sources
 * and forever-observers that init registers.
 */
package no.talrebex.jalritia.ui.map

import app.jalritia.state.ResourcesProvider
import app.jalritia.state.SchedulerProvider
import compat.ColorResolver
import timber.log.Timber
import app.dialog.DialogData
import app.map.MapAction
import app.map.MapActionsState
import app.map.MapMarkersOptions
import app.map.MapEvent
import app.map.MapMarkersOptionsUpdateEvent
import app.map.MapMode
import app.map.StationDiagnosticsViewState
import app.map.StationMarkerFlags
import app.map.StationMarkerSize
import app.map.VehicleMarkerSize
import app.map.VehicleMarkerType
import app.map.VehicleMarkersOptionsUpdateEvent
import app.pricing.MapWarningType
import app.session.ClientState
import app.session.FeatureToggleRepository
import app.session.StationRepository
import app.session.SystemMetadataRepository
import app.session.TripRepository
import app.session.UserSessionManager
import app.session.StationRepository2 as VehicleRepository
import app.state.ConnectivityState
import app.state.CurrencyFormatter
import app.state.DistanceUtils
import app.state.SingleLiveEvent
import app.state.UserLocationHolder
import app.station.PreServiceCheckerUseCase
import app.station.StationCheckerUseCase
import app.util.DisposableBag
import app.util.jalritia.StationMarkerMapper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import com.google.android.gms.maps.model.LatLng
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin
import com.mapbox.maps.extension.style.layers.properties.generated.TextAnchor
import com.mapbox.maps.extension.style.utils.ColorUtils
import com.mapbox.maps.plugin.annotation.generated.CircleAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationOptions
import no.talrebex.jalritia.model.DefinedUserLocation
import no.talrebex.jalritia.model.UnknownUserLocation
import no.talrebex.jalritia.model.UserLocation
import no.talrebex.jalritia.model.VehicleCategory
import app.map.MapViewModelLambda
import app.map.MapSettingsLambda
import app.map.ScanQrButtonViewState
import java.util.PriorityQueue
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Some constructor parameters are plain parameters rather than properties: nativeClientRepository,
 * both checker use cases, schedulerProvider and featureTogglesRepository are read only during
 * construction, for their LiveData or context. The rest are kept as properties for the screen or
 * for the methods below.
 */
class MapViewModel(
    nativeClientRepository: ClientState,
    val networkStateHolder: ConnectivityState,
    val locationHolder: UserLocationHolder,
    private val stationsRepository: StationRepository,
    stationCheckerUseCase: StationCheckerUseCase,
    preServiceCheckerUseCase: PreServiceCheckerUseCase,
    schedulerProvider: SchedulerProvider,
    val systemRepository: SystemMetadataRepository,
    featureTogglesRepository: FeatureToggleRepository,
    private val tripRepository: TripRepository,
    val userRepository: UserSessionManager,
    val vehiclesRepository: VehicleRepository,
    private val currencyFormatter: CurrencyFormatter
) : ViewModel() {

    /** Strings and colours come from the scheduler provider's application context. */
    val resourcesProvider = ResourcesProvider(schedulerProvider.context)

    /** Set while LoadStationsJob syncs the user, so overlapping runs return at once. */
    val isDebouncing = AtomicBoolean(false)

    /** Set while a scanned QR code is being looked up. */
    val isLoadingStations = MutableLiveData(false)

    /** One-off steps for the map screen, such as opening a scanned vehicle. */
    val navigateEvent = SingleLiveEvent<MapEvent>()

    /** Messages for the map screen to show in a dialog. */
    val dialogEvent = SingleLiveEvent<DialogData>()

    /**
     * Bottom inset that moveCameraTo puts into every camera move. It stays 0.0, giving an unpadded
     * centre, until the screen assigns it.
     */
    var bottomPadding: Double = 0.0

    // Default viewpoint given as "latitude, longitude"
    val mapDefaultViewpoint: Point = "49.4432, 1.1000".split(",").let { coordinates ->
        val latitude = coordinates[0].toDouble()
        // fromLngLat takes longitude first, so the two parts are swapped here. "49.4432, 1.1000"
        // splits into "49.4432" and " 1.1000"; the leading space is accepted because
        // Double.parseDouble trims whitespace. The result is a point with latitude 49.4432 and
        // longitude 1.1.
        Point.fromLngLat(coordinates[1].toDouble(), latitude)
    }

    /**
     * Starts true. The builders read it through isReportSubmittableOrDefault, and while it is
     * true, navigation is hidden, all marker flags are false and the first actions flag is false.
     */
    val isReportSubmittable = MutableLiveData(true)
    /**
     * Gate for the control visibility mediators (navigation, recenter, zoom and select-location),
     * which all stay false until this turns true.
     */
    val isMapReady = MutableLiveData(false)
    /**
     * Read only by updateActionsState, whose second flag is true while the device is connected and
     * this is still false.
     */
    val isMapSourceReady = MutableLiveData(false)
    /**
     * Every marker, polygon and polyline builder returns without publishing until this is true.
     * Its change to true then runs them all, because each of those mediators has it as a source.
     */
    val isMapStyleReady = MutableLiveData(false)
    /**
     * When true, stations are drawn as small circles and vehicles as small icons instead of full
     * markers.
     */
    val isStationCardPresented = MutableLiveData(false)
    val showFrontCamera = MutableLiveData(false)
    val showStationPolygons = MutableLiveData(false)
    /**
     * Diagnostics text is built only while this is true, the user has superpowers, a station is
     * selected, no trip is active and a check result exists.
     */
    val showDiagnostics = MutableLiveData(false)

    /**
     * Any true value hides navigation, recenter and zoom controls together.
     */
    val showRecordAudioPermissionDialog = nativeClientRepository.requestRecordAudioPermission
    /**
     * Combined in updateShowZoomControls with map readiness, the audio dialog and system
     * availability.
     */
    val showZoomButtons = featureTogglesRepository.featureToggles
        .map { toggles -> toggles.isZoomMapButtonEnabled }
    /**
     * Also feeds hasMapDrivenCameraMovement, where this toggle alone is enough to turn that flag
     * on.
     */
    val showLegalButton = featureTogglesRepository.featureToggles
        .map { toggles -> toggles.isLegalMapButtonEnabled }
    /**
     * updateActionsState requires this toggle before it sets the first actions flag.
     */
    val prepareToStartRide = featureTogglesRepository.featureToggles
        .map { toggles -> toggles.isPrepareToStartRideEnabled }
    /**
     * The scanner's control: hidden where the server doesn't offer scanning a vehicle's QR on its
     * own (MapSettingsLambda.qrCodeScanToggle), not enabled while a scanned code is looked up.
     */
    val scanQrButtonViewState = MediatorLiveData<ScanQrButtonViewState>().apply {
        // Before the first toggles arrive, qrCodeScan.value is null, and the != false test below
        // then shows the button. For example, null gives visible, true gives visible and false
        // gives hidden.
        val qrCodeScan = featureTogglesRepository.featureToggles.map { MapSettingsLambda.qrCodeScanToggle(it) == true }
        // Enabled is the inverse of isLoadingStations; a null loading flag counts as not loading,
        // so the button is enabled.
        val update = { value = ScanQrButtonViewState(qrCodeScan.value != false, isLoadingStations.value != true, MapAction.SCAN_QR) }
        addSource(qrCodeScan) { update() }
        addSource(isLoadingStations) { update() }
    }

    /**
     * Recomputed by updateMapDrivenCameraMovement as the OR of the front-camera flag and the
     * legal-button toggle.
     */
    val hasMapDrivenCameraMovement = MediatorLiveData(false)
    /**
     * Drops repeated values, so updateTripWaypointPolyline reruns only when the flag actually
     * flips.
     */
    val isUserMapDrivenCameraMovement = hasMapDrivenCameraMovement.distinctUntilChanged()
    val selectLocation = MutableLiveData(false)
    /**
     * True only while the map is ready and selectLocation is set. Selecting a station or a vehicle
     * resets selectLocation to false.
     */
    val showSelectLocation = MediatorLiveData(false)
    /**
     * Each change is handed to MapViewModelLambda through currentAlert.
     */
    val userLocation = locationHolder.locationLiveData as LiveData<UserLocation>
    val selectedStationId = stationsRepository.selectedStationId
    val selectedVehicleId = vehiclesRepository.selectedVehicleId
    val recentStations = stationsRepository.recentStations.asLiveData()
    val isTripActive = tripRepository.isTripActive
    /** Told once each time a trip is stored or cleared (isTripActive tells every poll). */
    private val isTripStarted = isTripActive.distinctUntilChanged()
    val systemBoundary = systemRepository.systemBoundary
    val stationPolygonPoints = stationsRepository.stationPolygonPoints
    val stationsById = stationsRepository.stationsById
    val vehicles = vehiclesRepository.vehicles
    /**
     * Id of the vehicle the current user has reserved, or null when there is no user. That vehicle
     * stays on the map even when it is not available.
     */
    val userVehicleId = userRepository.userStateFlowShared.map { currentUser -> currentUser?.reservedVehicleId }
    /**
     * distinctUntilChanged keeps equal consecutive results from rebuilding the diagnostics text.
     */
    val queryStationPreTripCheckResult = stationCheckerUseCase.preTripCheckResult.distinctUntilChanged()
    /**
     * Equal consecutive results are dropped, so updateActionsState reruns only on a real change.
     */
    val preServiceCheckResult = preServiceCheckerUseCase.preServiceCheckResult.distinctUntilChanged()

    /**
     * Last station markers that were published. updateStationMarkers diffs the next set against it
     * and then replaces it.
     */
    var stationOptions = MapMarkersOptions(emptyList(), emptyList())
    /**
     * Carries only removed, changed and added markers keyed by point. A view that skipped an event
     * would drift from the real set.
     */
    val stationMarkerOptions = MediatorLiveData<MapMarkersOptionsUpdateEvent>()
    /**
     * Last vehicle markers that were published, kept for the same diffing as stationOptions.
     */
    var vehicleOptions: List<PointAnnotationOptions> = emptyList()
    val vehicleMarkerOptions = MediatorLiveData<VehicleMarkersOptionsUpdateEvent>()
    /**
     * Boundary polyline, or null when it is hidden or the boundary is empty.
     */
    val tripWaypoints = MediatorLiveData<PolylineAnnotationOptions?>(null)
    val stationPolygons = MediatorLiveData<List<PolygonAnnotationOptions>>(emptyList())

    private val compositeDisposable = DisposableBag()

    /**
     * All three flags stay false while a report is submittable; see updateMarkerFlags.
     */
    val markerFlags = MediatorLiveData(StationMarkerFlags(false, false, false))
    /**
     * Starts with both flags false and no action until updateActionsState first runs.
     */
    val actionsState = MediatorLiveData(MapActionsState(false, false, MapAction.UNDEFINED))
    /**
     * Starts HIDDEN. updateMode derives it from the two selection ids.
     */
    val mode = MediatorLiveData(MapMode.HIDDEN)

    val buttonHorizontalGuideline = MutableLiveData(5)
    val askPermission = SingleLiveEvent<Any>()
    val sheetSlideOffset = MutableLiveData(0.0f)
    val cameraPadding = MutableLiveData(1.0f)
    val buttonPadding = MutableLiveData(-1)

    val stationDiagnosticsViewState = MediatorLiveData(StationDiagnosticsViewState())
    val zoomToStation = SingleLiveEvent<Any>()
    val newCameraOptions = SingleLiveEvent<CameraOptions>()
    val newAzimuth = SingleLiveEvent<Any>()
    val notifyIfNotSeasonStation = SingleLiveEvent<Any>()
    val notifyIfNotOpenStation = SingleLiveEvent<Any>()
    val notifyIfNotWithinBounds = SingleLiveEvent<Any>()

    val user = userRepository.userStateFlowShared
    val hasSuperpowers = user.map { currentUser -> currentUser?.superpowers == true }

    /**
     * Initial capacity is the number of warning types. The comparator orders by ordinal, so peek
     * returns the lowest-ordinal alert queued; for example, with ordinals 4 and 1 queued, peek
     * gives 1.
     */
    private val alertQueue = PriorityQueue<MapWarningType>(
        MapWarningType.values().size
    ) { first, second -> first.ordinal - second.ordinal }

    val isConnected = networkStateHolder.connectedLiveData as LiveData<Boolean>
    val systemState = systemRepository.systemState
    val isSystemAvailable = systemRepository.isSystemAvailable
    /**
     * Null means no alert. showNextAlert writes it, and each of its sources passes its value to
     * MapViewModelLambda.
     */
    val currentAlert = MediatorLiveData<MapWarningType?>()
    /**
     * Visible means the alert is non-null. The distinct step keeps an identical alert from
     * re-emitting.
     */
    val isAlertVisible = currentAlert.distinctUntilChanged().map { alert -> alert != null }

    /**
     * Not read by this class; it stays false until set from outside.
     */
    val didRequestMapInitializationOnActivityLaunch = AtomicBoolean(false)

    // Observed forever so these mediators keep their sources attached.
    private val navigationObserver = Observer<Boolean> { }
    val showNavigation = MediatorLiveData(false)
    private val recenterObserver = Observer<Boolean> { }
    val showRecenter = MediatorLiveData(false)
    private val zoomControlsObserver = Observer<Boolean> { }
    val showZoomControls = MediatorLiveData(false)

    /**
     * Each mediator recomputes its whole value from the current values of all its sources, so the
     * order in which sources fire does not change the result. A source that already holds a value
     * is delivered once the mediator becomes active.
     */
    init {
        markerFlags.addSource(isReportSubmittable) { updateMarkerFlags() }
        markerFlags.addSource(hasSuperpowers) { updateMarkerFlags() }
        actionsState.addSource(isReportSubmittable) { updateActionsState() }
        actionsState.addSource(prepareToStartRide) { updateActionsState() }
        actionsState.addSource(isConnected) { updateActionsState() }
        actionsState.addSource(isMapSourceReady) { updateActionsState() }
        actionsState.addSource(preServiceCheckResult) { updateActionsState() }
        // updateMode checks the station id first, so with both ids set the mode is STATION.
        mode.addSource(selectedStationId) { updateMode() }
        mode.addSource(selectedVehicleId) { updateMode() }
        // A trip started: the picked station's or vehicle's card closes, so the trip's screens stand alone over the map.
        mode.addSource(isTripStarted) { started -> if (started) { stationsRepository.mutableSelectedStationId.value = null; vehiclesRepository.mutableSelectedVehicleId.value = null } }
        stationDiagnosticsViewState.addSource(showDiagnostics) { buildStationDiagnosticsViewState() }
        stationDiagnosticsViewState.addSource(selectedStationId) { buildStationDiagnosticsViewState() }
        stationDiagnosticsViewState.addSource(isTripActive) { buildStationDiagnosticsViewState() }
        stationDiagnosticsViewState.addSource(queryStationPreTripCheckResult) { buildStationDiagnosticsViewState() }
        // Each alert source passes its new value to a MapViewModelLambda made for this view model
        // and a distinct number. The alert decisions are made there, not in this class.
        currentAlert.addSource(user) { MapViewModelLambda(this, 18)(it) }
        currentAlert.addSource(systemState) { MapViewModelLambda(this, 19)(it) }
        currentAlert.addSource(isConnected) { MapViewModelLambda(this, 20)(it) }
        currentAlert.addSource(userLocation) { MapViewModelLambda(this, 21)(it) }
        // Any of these five sources triggers a full rebuild of the station markers followed by a
        // diff, so unchanged markers are not touched on the map.
        stationMarkerOptions.addSource(isMapStyleReady) { updateStationMarkers() }
        stationMarkerOptions.addSource(isStationCardPresented) { updateStationMarkers() }
        stationMarkerOptions.addSource(isTripActive) { updateStationMarkers() }
        stationMarkerOptions.addSource(stationsById) { updateStationMarkers() }
        stationMarkerOptions.addSource(selectedStationId) { updateStationMarkers() }
        // Any of these six sources triggers a full rebuild and diff of the vehicle markers.
        vehicleMarkerOptions.addSource(isMapStyleReady) { updateVehicleMarkerOptions() }
        vehicleMarkerOptions.addSource(isStationCardPresented) { updateVehicleMarkerOptions() }
        vehicleMarkerOptions.addSource(isTripActive) { updateVehicleMarkerOptions() }
        vehicleMarkerOptions.addSource(vehicles) { updateVehicleMarkerOptions() }
        vehicleMarkerOptions.addSource(selectedVehicleId) { updateVehicleMarkerOptions() }
        // A change in the reserved vehicle can reveal or hide an unavailable vehicle, which is why
        // it is a source here.
        vehicleMarkerOptions.addSource(userVehicleId) { updateVehicleMarkerOptions() }
        hasMapDrivenCameraMovement.addSource(showFrontCamera) { updateMapDrivenCameraMovement() }
        hasMapDrivenCameraMovement.addSource(showLegalButton) { updateMapDrivenCameraMovement() }
        // The polyline depends on style readiness, the camera-movement flag and the boundary
        // points.
        tripWaypoints.addSource(isMapStyleReady) { updateTripWaypointPolyline() }
        tripWaypoints.addSource(isUserMapDrivenCameraMovement) { updateTripWaypointPolyline() }
        tripWaypoints.addSource(systemBoundary) { updateTripWaypointPolyline() }
        stationPolygons.addSource(isMapStyleReady) { updateStationPolygons() }
        stationPolygons.addSource(showStationPolygons) { updateStationPolygons() }
        stationPolygons.addSource(stationPolygonPoints) { updateStationPolygons() }
        // Navigation needs the map ready, no audio dialog, no submittable report and a connection.
        showNavigation.addSource(isMapReady) { updateShowNavigation() }
        showNavigation.addSource(showRecordAudioPermissionDialog) { updateShowNavigation() }
        showNavigation.addSource(isReportSubmittable) { updateShowNavigation() }
        showNavigation.addSource(isConnected) { updateShowNavigation() }
        // Observing forever keeps this mediator active without a screen. onCleared removes this
        // observer.
        showNavigation.observeForever(navigationObserver)
        showRecenter.addSource(isMapReady) { updateShowRecenter() }
        showRecenter.addSource(showRecordAudioPermissionDialog) { updateShowRecenter() }
        showRecenter.addSource(isSystemAvailable) { updateShowRecenter() }
        showRecenter.observeForever(recenterObserver)
        showZoomControls.addSource(isMapReady) { updateShowZoomControls() }
        showZoomControls.addSource(showRecordAudioPermissionDialog) { updateShowZoomControls() }
        showZoomControls.addSource(showZoomButtons) { updateShowZoomControls() }
        showZoomControls.addSource(isSystemAvailable) { updateShowZoomControls() }
        showZoomControls.observeForever(zoomControlsObserver)
        // Unlike the three mediators above, this one is not observed forever, so it only updates
        // while something observes it.
        showSelectLocation.addSource(isMapReady) { updateShowSelectLocation() }
        showSelectLocation.addSource(selectLocation) { updateShowSelectLocation() }
    }

    /**
     * Builds the full station marker set for the current mode, diffs it against stationOptions and
     * publishes the difference. Circles are used when the station card is shown and point icons
     * otherwise.
     */
    private fun updateStationMarkers() {
        if (isMapStyleReady.value != true) return
        // A null map becomes an empty list. Both marker lists are then empty, and the diff below
        // removes every previous marker.
        val stations = stationsById.value?.values ?: emptyList()
        // A null trip flag counts as no trip.
        val tripActive = isTripActive.value ?: false
        val context = resourcesProvider.context
        // Card shown: every station becomes a small circle, so the selected station is not drawn
        // differently.
        val markers = if (isStationCardPresented.value == true) {
            val circles = stations.map { station ->
                val markerData = StationMarkerMapper.map(
                    StationMarkerSize.SMALL,
                    station,
                    tripActive,
                    tripRepository.currentTrip?.vehicle?.isVirtuallyCapable ?: false
                )
                // The availability ordinal picks the fill and stroke colour resources. A stroke of
                // 0 means no outline, and any ordinal above 2 throws.
                val (fillColorRes, strokeColorRes) = when (markerData.availability.ordinal) {
                    0 -> 2131100497 to 0
                    1 -> android.R.color.white to 2131100505
                    2 -> 2131100276 to 0
                    else -> throw NoWhenBranchMatchedException()
                }
                val fillColor = ColorResolver.resolve(context, fillColorRes)
                val options = CircleAnnotationOptions()
                    .withPoint(markerData.point)
                    .withCircleColor(ColorUtils.colorToRgbaString(fillColor))
                    .withCircleRadius(5.0)
                // Only availability ordinal 1 has a stroke resource, so only those circles get a
                // 1.0-wide outline.
                if (strokeColorRes != 0) {
                    val strokeColor = ColorResolver.resolve(context, strokeColorRes)
                    options.withCircleStrokeWidth(1.0)
                        .withCircleStrokeColor(ColorUtils.colorToRgbaString(strokeColor))
                } else {
                    // Width 0 and colour 0 are set explicitly, so every circle carries stroke
                    // fields. The field-by-field diff then sees a change when a station loses its
                    // outline.
                    options.withCircleStrokeWidth(0.0)
                        .withCircleStrokeColor(ColorUtils.colorToRgbaString(0))
                }
            }
            MapMarkersOptions(circles, emptyList())
        } else {
            // Card hidden: the selected station gets the SELECTED size and every other station
            // gets LARGE.
            val points = stations.map { station ->
                val size = if (station.remoteId == selectedStationId.value) StationMarkerSize.SELECTED else StationMarkerSize.LARGE
                val markerData = StationMarkerMapper.map(
                    size,
                    station,
                    tripActive,
                    tripRepository.currentTrip?.vehicle?.isVirtuallyCapable ?: false
                )
                // Icon names are built from the marker's parts. For example, size ordinal 0,
                // iconVariant 3, availability ordinal 1 and iconState 0 give "m=0-r=3-a=1-s=0",
                // which must match an image registered in the map style.
                val iconImage = "m=${markerData.size.ordinal}-r=${markerData.iconVariant}" +
                    "-a=${markerData.availability.ordinal}-s=${markerData.iconState}"
                val options = PointAnnotationOptions()
                    .withPoint(markerData.point)
                    .withIconImage(iconImage)
                    .withTextField(markerData.label)
                    .withTextSize(17.0)
                // Selected markers sit above their point, with the label offset relative to the
                // icon.
                if (markerData.size == StationMarkerSize.SELECTED) {
                    // Text colour depends on availability. Ordinal 0 uses a different resource
                    // from the non-selected branch below, and ordinals 1 and 2 match it.
                    val textColorRes = when (markerData.availability.ordinal) {
                        0 -> 2131100541
                        1 -> 2131100505
                        2 -> android.R.color.white
                        else -> throw NoWhenBranchMatchedException()
                    }
                    val textColor = ColorResolver.resolve(context, textColorRes)
                    options.withIconAnchor(IconAnchor.BOTTOM)
                        .withTextColor(ColorUtils.colorToRgbaString(textColor))
                        .withTextAnchor(TextAnchor.BOTTOM)
                        .withTextOffset(listOf(0.7, -0.61))
                } else {
                    val textColorRes = when (markerData.availability.ordinal) {
                        0 -> 2131100545
                        1 -> 2131100505
                        2 -> android.R.color.white
                        else -> throw NoWhenBranchMatchedException()
                    }
                    val textColor = ColorResolver.resolve(context, textColorRes)
                    // Non-selected markers and their labels are centred on the point.
                    options.withIconAnchor(IconAnchor.CENTER)
                        .withTextColor(ColorUtils.colorToRgbaString(textColor))
                        .withTextAnchor(TextAnchor.CENTER)
                }
            }
            MapMarkersOptions(emptyList(), points)
        }

        // Diff against the previously published markers so only changes are applied to the map
        val previous = stationOptions
        val removedCircles = ArrayList<Point>()
        val changedCircles = ArrayList<Pair<Point, CircleAnnotationOptions>>()
        val addedCircles = ArrayList<CircleAnnotationOptions>()
        val removedPoints = ArrayList<Point>()
        val changedPoints = ArrayList<Pair<Point, PointAnnotationOptions>>()
        val addedPoints = ArrayList<PointAnnotationOptions>()
        // Only one of circles or points is non-empty on each call. Every previous entry of the
        // layer not in use is removed.
        val circles = markers.circles
        if (circles.isNotEmpty()) {
            // Markers are matched by point. An old circle with no new circle at the same point is
            // removed. When several share a point, only the first new match is compared.
            for (oldCircle in previous.circles) {
                val newCircle = circles.firstOrNull { it.getPoint() == oldCircle.getPoint() }
                if (newCircle != null) {
                    // Equality is checked first, then the drawn fields one by one; a difference in
                    // any of them marks the circle as changed.
                    val unchanged = newCircle == oldCircle || (
                        newCircle.getPoint() == oldCircle.getPoint() &&
                            newCircle.getCircleColor() == oldCircle.getCircleColor() &&
                            newCircle.getCircleRadius() == oldCircle.getCircleRadius() &&
                            newCircle.getCircleStrokeWidth() == oldCircle.getCircleStrokeWidth() &&
                            newCircle.getCircleStrokeColor() == oldCircle.getCircleStrokeColor()
                        )
                    if (!unchanged) {
                        // Changed entries are keyed by their point, so the map can find the
                        // annotation already drawn there.
                        changedCircles.add(newCircle.getPoint()!! to newCircle)
                    }
                } else {
                    removedCircles.add(oldCircle.getPoint()!!)
                }
            }
            // For example, previous circles at A and B and new circles at B (new colour) and C
            // give removed [A], changed [(B, new)] and added [C].
            for (newCircle in circles) {
                if (previous.circles.none { it.getPoint() == newCircle.getPoint() }) {
                    addedCircles.add(newCircle)
                }
            }
            // Switching from full markers to circles drops every previous point marker.
            removedPoints.addAll(previous.points.mapNotNull { it.getPoint() })
        } else {
            val points = markers.points
            if (points.isNotEmpty()) {
                // Same matching by point as for circles, comparing icon, anchors, text, colour and
                // offset.
                for (oldPoint in previous.points) {
                    val newPoint = points.firstOrNull { it.getPoint() == oldPoint.getPoint() }
                    if (newPoint != null) {
                        val unchanged = newPoint == oldPoint || (
                            newPoint.getPoint() == oldPoint.getPoint() &&
                                newPoint.getIconImage() == oldPoint.getIconImage() &&
                                newPoint.getIconAnchor() == oldPoint.getIconAnchor() &&
                                newPoint.getTextField() == oldPoint.getTextField() &&
                                newPoint.getTextSize() == oldPoint.getTextSize() &&
                                newPoint.getTextColor() == oldPoint.getTextColor() &&
                                newPoint.getTextAnchor() == oldPoint.getTextAnchor() &&
                                newPoint.getTextOffset() == oldPoint.getTextOffset()
                            )
                        if (!unchanged) {
                            changedPoints.add(newPoint.getPoint()!! to newPoint)
                        }
                    } else {
                        removedPoints.add(oldPoint.getPoint()!!)
                    }
                }
                for (newPoint in points) {
                    if (previous.points.none { it.getPoint() == newPoint.getPoint() }) {
                        addedPoints.add(newPoint)
                    }
                }
                // Switching from circles to full markers drops every previous circle.
                removedCircles.addAll(previous.circles.mapNotNull { it.getPoint() })
            } else {
                // No stations at all: both previous layers are cleared entirely.
                removedCircles.addAll(previous.circles.mapNotNull { it.getPoint() })
                removedPoints.addAll(previous.points.mapNotNull { it.getPoint() })
            }
        }
        // Stored before publishing, so the next call diffs against exactly what this event
        // describes.
        stationOptions = markers
        stationMarkerOptions.value = MapMarkersOptionsUpdateEvent(
            removedCircles,
            changedCircles,
            addedCircles,
            removedPoints,
            changedPoints,
            addedPoints
        )
    }

    /**
     * Publishes an empty list while the layer is hidden or no points exist, so polygons drawn
     * earlier are cleared. Otherwise each inner point list becomes one polygon with the shared
     * fill and outline colours.
     */
    private fun updateStationPolygons() {
        if (isMapStyleReady.value != true) return
        var polygons: List<PolygonAnnotationOptions> = emptyList()
        if (showStationPolygons.value == true) {
            val context = resourcesProvider.context
            val fillColor = ColorUtils.colorToRgbaString(ColorResolver.resolve(context, 2131100493))
            val outlineColor = ColorUtils.colorToRgbaString(ColorResolver.resolve(context, 2131100494))
            stationPolygonPoints.value?.let { polygonPoints ->
                polygons = polygonPoints.map { points ->
                    PolygonAnnotationOptions()
                        .withPoints(points)
                        .withFillColor(fillColor)
                        .withFillOutlineColor(outlineColor)
                }
            }
        }
        stationPolygons.value = polygons
    }

    /**
     * Draws the system boundary as a single rounded line. It is published only while
     * isUserMapDrivenCameraMovement is true and the boundary has points; otherwise null is
     * published, clearing any earlier line.
     */
    private fun updateTripWaypointPolyline() {
        if (isMapStyleReady.value != true) return
        var polyline: PolylineAnnotationOptions? = null
        if (isUserMapDrivenCameraMovement.value == true) {
            val lineColor = ColorUtils.colorToRgbaString(ColorResolver.resolve(resourcesProvider.context, 2131100505))
            // A null or empty boundary both give null points and so no polyline.
            val points = (systemBoundary.value ?: emptyList()).takeIf { it.isNotEmpty() }
            if (points != null) {
                polyline = PolylineAnnotationOptions()
                    .withPoints(points)
                    .withLineColor(lineColor)
                    .withLineWidth(2.5)
                    .withLineJoin(LineJoin.ROUND)
            }
        }
        tripWaypoints.value = polyline
    }

    /**
     * Builds vehicle icons, diffs them against vehicleOptions and publishes the difference.
     */
    private fun updateVehicleMarkerOptions() {
        if (isMapStyleReady.value != true) return
        val activeVehicleId = userVehicleId.value
        // A vehicle is kept when it has a coordinate and is either available or the user's
        // reserved vehicle. A null list gives no vehicles.
        val visibleVehicles = vehicles.value?.filter { vehicle ->
            vehicle.location?.coordinate != null && (vehicle.isAvailable || vehicle.id == activeVehicleId)
        } ?: emptyList()
        var options: List<PointAnnotationOptions> = emptyList()
        // During a trip the options stay empty, so the diff removes every vehicle marker shown
        // before.
        if (!(isTripActive.value ?: false)) {
            options = visibleVehicles.map { vehicle ->
                val markerSize = if (isStationCardPresented.value == true) {
                    VehicleMarkerSize.SMALL
                } else if (vehicle.id == selectedVehicleId.value) {
                    VehicleMarkerSize.SELECTED
                } else {
                    VehicleMarkerSize.LARGE
                }
                // The filter above kept only vehicles whose location has a coordinate.
                val point = vehicle.location!!.coordinate!!.asPoint()
                // Any category not listed here falls back to a plain bike icon.
                val markerType = when (vehicle.category) {
                    VehicleCategory.BIKE -> VehicleMarkerType.BIKE
                    VehicleCategory.EBIKE -> VehicleMarkerType.BIKE_ELECTRIC
                    VehicleCategory.EBIKE_WITH_CHILDSEAT -> VehicleMarkerType.BIKE_WITH_CHILDSEAT_ELECTRIC
                    else -> VehicleMarkerType.BIKE
                }
                val batteryCharge = vehicle.batteryCharge
                // The name must match an image registered in the map style. Only SELECTED electric
                // icons vary with battery charge.
                val iconImage = when (markerSize) {
                    VehicleMarkerSize.LARGE -> when (markerType) {
                        VehicleMarkerType.BIKE -> "large-bike"
                        VehicleMarkerType.BIKE_ELECTRIC -> "large-bike-electric"
                        VehicleMarkerType.BIKE_WITH_CHILDSEAT -> "large-bike-childseat"
                        VehicleMarkerType.BIKE_WITH_CHILDSEAT_ELECTRIC -> "large-bike-childseat-electric"
                    }
                    VehicleMarkerSize.SELECTED -> when (markerType) {
                        VehicleMarkerType.BIKE -> "selected-bike"
                        // Charge picks the next bucket up. For example, 45 gives "-60", and 5
                        // gives "-20". Below 5, above 100 or null gives "-0".
                        VehicleMarkerType.BIKE_ELECTRIC -> when {
                            batteryCharge != null && batteryCharge in 5..19 -> "selected-bike-electric-20"
                            batteryCharge != null && batteryCharge in 20..39 -> "selected-bike-electric-40"
                            batteryCharge != null && batteryCharge in 40..59 -> "selected-bike-electric-60"
                            batteryCharge != null && batteryCharge in 60..79 -> "selected-bike-electric-80"
                            batteryCharge != null && batteryCharge in 80..100 -> "selected-bike-electric-100"
                            else -> "selected-bike-electric-0"
                        }
                        VehicleMarkerType.BIKE_WITH_CHILDSEAT -> "selected-bike-childseat"
                        VehicleMarkerType.BIKE_WITH_CHILDSEAT_ELECTRIC -> when {
                            batteryCharge != null && batteryCharge in 5..19 -> "selected-bike-childseat-electric-20"
                            batteryCharge != null && batteryCharge in 20..39 -> "selected-bike-childseat-electric-40"
                            batteryCharge != null && batteryCharge in 40..59 -> "selected-bike-childseat-electric-60"
                            batteryCharge != null && batteryCharge in 60..79 -> "selected-bike-childseat-electric-80"
                            batteryCharge != null && batteryCharge in 80..100 -> "selected-bike-childseat-electric-100"
                            else -> "selected-bike-childseat-electric-0"
                        }
                    }
                    // Every type shares one small icon.
                    VehicleMarkerSize.SMALL -> "small"
                }
                // Selected icons sit above their point and all others are centred on it.
                val anchor = when (markerSize) {
                    VehicleMarkerSize.SELECTED -> IconAnchor.BOTTOM
                    else -> IconAnchor.CENTER
                }
                PointAnnotationOptions()
                    .withPoint(point)
                    .withIconImage(iconImage)
                    .withIconAnchor(anchor)
            }
        }

        // Diff against the previously published markers so only changes are applied to the map
        val previous = vehicleOptions
        val removedMarkers = ArrayList<Point>()
        val changedMarkers = ArrayList<Pair<Point, PointAnnotationOptions>>()
        val addedMarkers = ArrayList<PointAnnotationOptions>()
        // Same point-keyed diff as the stations. For example, previous A and B with new B (icon
        // changed) give removed [A], changed [(B, new)] and added [].
        for (oldMarker in previous) {
            val newMarker = options.firstOrNull { it.getPoint() == oldMarker.getPoint() }
            if (newMarker != null) {
                val unchanged = newMarker == oldMarker || (
                    newMarker.getPoint() == oldMarker.getPoint() &&
                        newMarker.getIconImage() == oldMarker.getIconImage() &&
                        newMarker.getIconAnchor() == oldMarker.getIconAnchor()
                    )
                if (!unchanged) {
                    changedMarkers.add(newMarker.getPoint()!! to newMarker)
                }
            } else {
                removedMarkers.add(oldMarker.getPoint()!!)
            }
        }
        for (newMarker in options) {
            if (previous.none { it.getPoint() == newMarker.getPoint() }) {
                addedMarkers.add(newMarker)
            }
        }
        // Stored before publishing, as with stationOptions.
        vehicleOptions = options
        vehicleMarkerOptions.value = VehicleMarkersOptionsUpdateEvent(removedMarkers, changedMarkers, addedMarkers)
    }

    /**
     * A selected station takes precedence over a selected vehicle, and with neither selected the
     * details stay hidden.
     */
    private fun updateMode() {
        val hasSelectedStation = selectedStationId.value != null
        val hasSelectedVehicle = selectedVehicleId.value != null
        mode.value = if (hasSelectedStation) {
            MapMode.STATION
        } else if (hasSelectedVehicle) {
            MapMode.VEHICLE
        } else {
            MapMode.HIDDEN
        }
    }

    /**
     * Publishes a visible state with a text report only when all five conditions hold; otherwise
     * it publishes a hidden state with no text.
     */
    private fun buildStationDiagnosticsViewState() {
        // Superpowers are read directly from the user, not from hasSuperpowers, and a missing user
        // counts as none.
        val userHasSuperpowers = user.value?.superpowers ?: false
        val diagnosticsEnabled = showDiagnostics.value ?: false
        val stationId = selectedStationId.value
        val tripActive = isTripActive.value ?: false
        val check = queryStationPreTripCheckResult.value
        val viewState = if (userHasSuperpowers && diagnosticsEnabled && stationId != null && !tripActive && check != null) {
            val text = StringBuilder()
                .append("Diagnostics for ${check.stationId}\n")
                .append("----\n")
                .append("Data valid? ${check.isDataValid}\n")
                .append("Mocked trips? ${check.hasMockedTrips}\n")
                .append("Riding already? ${check.isRidingAlready}\n")
                .append("Station enabled? ${check.isStationEnabled}\n")
                .append("User has superpowers? ${check.hasSuperpowers}\n")
                .append("In season? ${check.isInSeason}\n")
                .append("Within opening hours? ${check.isWithinOpeningHours}\n")
                .append("User has a subscription? ${check.hasSubscription}\n")
                .append("User has required payment method? ${check.hasRequiredPaymentMethod}\n")
                .append("User has expired payment method? ${check.hasExpiredPaymentMethod}\n")
                .append("Suspending debtor? ${check.isSuspendingDebtor}\n")
                .append("User has unpaid orders? ${check.hasUnpaidOrders}\n")
                .append("User has unpaid invoices? ${check.hasUnpaidInvoices}\n")
                .append("Is user wallet balance low? ${check.isWalletBalanceLow}\n")
                .append("Is user blocked? ${check.isUserBlocked}\n")
                .append("Is location known? ${check.isLocationKnown}\n")
                .append("Is location fresh? ${check.isLocationFresh}\n")
                .append("Is location accurate? ${check.isLocationAccurate}\n")
                .append("Is location within unlock bounds? ${check.isWithinUnlockBounds}\n")
                .append("RESULT: ${check.result()}")
                .toString()
            StationDiagnosticsViewState(true, text)
        } else {
            StationDiagnosticsViewState(false)
        }
        stationDiagnosticsViewState.value = viewState
    }

    /**
     * For example, map ready, no dialog, report not submittable and connected give true. A null
     * isReportSubmittable counts as submittable and so hides navigation.
     */
    private fun updateShowNavigation() {
        val mapReady = isMapReady.value ?: false
        val audioDialogShown = showRecordAudioPermissionDialog.value ?: false
        val reportSubmittable = isReportSubmittableOrDefault()
        val connected = isConnected.value ?: false
        showNavigation.value = mapReady && !audioDialogShown && !reportSubmittable && connected
    }

    /**
     * For example, a non-submittable report with superpowers gives (true, true, true). Without
     * superpowers it gives (true, false, true), and with a submittable report it gives all false.
     */
    private fun updateMarkerFlags() {
        val reportSubmittable = isReportSubmittableOrDefault()
        val superpowers = hasSuperpowers.value ?: false
        markerFlags.value = StationMarkerFlags(
            !reportSubmittable,
            !reportSubmittable && superpowers,
            !reportSubmittable
        )
    }

    /**
     * A null system availability counts as available, unlike connectivity and map readiness, which
     * count null as false.
     */
    private fun updateShowRecenter() {
        val mapReady = isMapReady.value ?: false
        val audioDialogShown = showRecordAudioPermissionDialog.value ?: false
        val systemAvailable = isSystemAvailable.value ?: true
        showRecenter.value = mapReady && !audioDialogShown && systemAvailable
    }

    /**
     * Every flag must allow it. A missing zoom toggle hides the controls, and a missing
     * availability value does not.
     */
    private fun updateShowZoomControls() {
        val mapReady = isMapReady.value ?: false
        val audioDialogShown = showRecordAudioPermissionDialog.value ?: false
        val zoomButtonsEnabled = showZoomButtons.value ?: false
        val systemAvailable = isSystemAvailable.value ?: true
        showZoomControls.value = mapReady && !audioDialogShown && zoomButtonsEnabled && systemAvailable
    }

    /**
     * Picks an action from the first pre-service issue and publishes it with two flags.
     */
    private fun updateActionsState() {
        val reportSubmittable = isReportSubmittableOrDefault()
        val startRideEnabled = prepareToStartRide.value ?: false
        val connected = isConnected.value ?: false
        val mapSourceReady = isMapSourceReady.value ?: false
        val check = preServiceCheckResult.value
        val action = if (check != null && check.hasIssue) {
            // Issue ordinals 3 to 10 map to actions, and any other ordinal gives UNDEFINED. For
            // example, ordinal 4 gives ADD_PAYMENT_CARD.
            when (check.firstIssue().ordinal) {
                3 -> MapAction.BUY_SUBSCRIPTION
                4 -> MapAction.ADD_PAYMENT_CARD
                5 -> MapAction.UPDATE_PAYMENT_CARD
                6 -> MapAction.RESOLVE_UNPAID_ORDERS
                7 -> MapAction.RESOLVE_UNPAID_INVOICES
                8 -> MapAction.RESOLVE_SUSPENDED_ACCOUNT
                9 -> MapAction.TOP_UP_WALLET
                10 -> MapAction.SCAN_QR
                else -> MapAction.UNDEFINED
            }
        } else {
            MapAction.UNDEFINED
        }
        // The first flag needs a non-submittable report, the start-ride toggle and a defined
        // action. The second flag is true while connected and the map source is not yet ready.
        actionsState.value = MapActionsState(
            !reportSubmittable && startRideEnabled && action != MapAction.UNDEFINED,
            connected && !mapSourceReady,
            action
        )
    }

    /**
     * Either input alone turns the flag on, and both null count as false.
     */
    private fun updateMapDrivenCameraMovement() {
        val frontCamera = showFrontCamera.value ?: false
        val legalButton = showLegalButton.value ?: false
        hasMapDrivenCameraMovement.value = legalButton || frontCamera
    }

    private fun updateShowSelectLocation() {
        val selecting = selectLocation.value ?: false
        val mapReady = isMapReady.value ?: false
        showSelectLocation.value = mapReady && selecting
    }

    /**
     * Returns false for an unknown location. For a defined location, it returns true when the
     * point is not inside the polygon formed by bounds. Any other UserLocation subtype throws.
     */
    fun isUserLocationOutsideBounds(userLocation: UserLocation, bounds: List<Point>): Boolean {
        var outside = false
        if (userLocation !is UnknownUserLocation) {
            if (userLocation !is DefinedUserLocation) {
                throw NoWhenBranchMatchedException()
            }
            val userPosition = LatLng(userLocation.latitude, userLocation.longitude)
            // Bounds are converted to LatLng for the polygon test in DistanceUtils.
            val polygon = bounds.map { LatLng(it.latitude(), it.longitude()) }
            if (!DistanceUtils.containsLocation(userPosition, polygon)) {
                outside = true
            }
        }
        return outside
    }

    /**
     * Centres on the point at zoom 16, inset by bottomPadding, and hands the options to the screen
     * as a one-off event.
     */
    private fun moveCameraTo(point: Point) {
        val cameraOptions = CameraOptions.Builder()
            .padding(EdgeInsets(0.0, 0.0, bottomPadding, 0.0))
            .center(point)
            .zoom(16.0)
            .build()
        newCameraOptions.value = cameraOptions
    }

    /**
     * Only changes the queue; currentAlert updates when showNextAlert is next called.
     */
    fun setAlert(show: Boolean, alert: MapWarningType) {
        if (show) {
            // The contains check keeps each warning type queued at most once, so repeated show
            // calls do not stack.
            if (!alertQueue.contains(alert)) {
                Timber.d("Alert: $alert")
                alertQueue.offer(alert)
            }
        } else {
            // Removing an alert that is not queued does nothing.
            alertQueue.remove(alert)
        }
    }

    /**
     * Stops both repositories' marker sync and clears the disposables before detaching every
     * mediator source and forever-observer registered in init.
     */
    override fun onCleared() {
        super.onCleared()
        stationsRepository.endMarkerNodeSyncProcess()
        vehiclesRepository.endMarkerNodeSyncProcess()
        compositeDisposable.clear()
        markerFlags.removeSource(isReportSubmittable)
        markerFlags.removeSource(hasSuperpowers)
        actionsState.removeSource(isReportSubmittable)
        actionsState.removeSource(prepareToStartRide)
        actionsState.removeSource(isConnected)
        actionsState.removeSource(isMapSourceReady)
        actionsState.removeSource(preServiceCheckResult)
        mode.removeSource(selectedStationId)
        mode.removeSource(selectedVehicleId)
        mode.removeSource(isTripStarted)
        stationDiagnosticsViewState.removeSource(showDiagnostics)
        stationDiagnosticsViewState.removeSource(selectedStationId)
        stationDiagnosticsViewState.removeSource(isTripActive)
        stationDiagnosticsViewState.removeSource(queryStationPreTripCheckResult)
        currentAlert.removeSource(user)
        currentAlert.removeSource(systemState)
        currentAlert.removeSource(isConnected)
        currentAlert.removeSource(userLocation)
        stationMarkerOptions.removeSource(isMapStyleReady)
        stationMarkerOptions.removeSource(isStationCardPresented)
        stationMarkerOptions.removeSource(isTripActive)
        stationMarkerOptions.removeSource(stationsById)
        stationMarkerOptions.removeSource(selectedStationId)
        vehicleMarkerOptions.removeSource(isMapStyleReady)
        vehicleMarkerOptions.removeSource(isStationCardPresented)
        vehicleMarkerOptions.removeSource(isTripActive)
        vehicleMarkerOptions.removeSource(vehicles)
        vehicleMarkerOptions.removeSource(selectedVehicleId)
        vehicleMarkerOptions.removeSource(userVehicleId)
        hasMapDrivenCameraMovement.removeSource(showFrontCamera)
        hasMapDrivenCameraMovement.removeSource(showLegalButton)
        tripWaypoints.removeSource(isMapStyleReady)
        tripWaypoints.removeSource(isUserMapDrivenCameraMovement)
        tripWaypoints.removeSource(systemBoundary)
        stationPolygons.removeSource(isMapStyleReady)
        stationPolygons.removeSource(showStationPolygons)
        stationPolygons.removeSource(stationPolygonPoints)
        showSelectLocation.removeSource(isMapReady)
        showSelectLocation.removeSource(selectLocation)
        showNavigation.removeSource(isMapReady)
        showNavigation.removeSource(showRecordAudioPermissionDialog)
        showNavigation.removeSource(isReportSubmittable)
        showNavigation.removeSource(isConnected)
        showNavigation.removeObserver(navigationObserver)
        showRecenter.removeSource(isMapReady)
        showRecenter.removeSource(showRecordAudioPermissionDialog)
        showRecenter.removeSource(isSystemAvailable)
        showRecenter.removeObserver(recenterObserver)
        showZoomControls.removeSource(isMapReady)
        showZoomControls.removeSource(showRecordAudioPermissionDialog)
        showZoomControls.removeSource(isSystemAvailable)
        showZoomControls.removeSource(showZoomButtons)
        showZoomControls.removeObserver(zoomControlsObserver)
    }

    /**
     * A null value counts as submittable, matching the initial true.
     */
    fun isReportSubmittableOrDefault(): Boolean {
        return isReportSubmittable.value ?: true
    }

    /**
     * Returns whether a station was found at the marker's point and selected. An unmatched point
     * is logged and returns false.
     */
    fun onStationMarkerClick(point: Point): Boolean {
        val station = stationsRepository.getStationAt(point)
        if (station == null) {
            Timber.w(
                "No station found for marker with (lat=${point.latitude()},lon=${point.longitude()}" +
                    ". Silently ignoring marker click."
            )
            return false
        }
        selectStation(station.remoteId)
        return true
    }

    /**
     * An unknown id only logs a warning and changes nothing. Otherwise it leaves location picking,
     * moves the camera, clears the vehicle selection and selects the station.
     */
    fun selectStation(stationId: String) {
        stationsRepository.getStation(stationId)?.let { station ->
            selectLocation.value = false
            moveCameraTo(station.center.asPoint())
            vehiclesRepository.mutableSelectedVehicleId.value = null
            stationsRepository.selectStation(station.remoteId)
        } ?: Timber.w("No selected station with id $stationId found")
    }

    /**
     * A vehicle without a coordinate is still selected, just without a camera move. An unknown id
     * only logs.
     */
    fun selectVehicle(vehicleId: String) {
        vehiclesRepository.getVehicle(vehicleId)?.let { vehicle ->
            selectLocation.value = false
            vehicle.location?.coordinate?.let { coordinate ->
                moveCameraTo(coordinate.asPoint())
            }
            stationsRepository.mutableSelectedStationId.value = null
            vehiclesRepository.selectVehicle(vehicle.id)
        } ?: Timber.w("No selected vehicle with id $vehicleId found")
    }

    /**
     * peek does not remove the alert, so the same alert stays current until setAlert(false, …)
     * removes it and this is called again. An empty queue publishes null, hiding the alert.
     */
    fun showNextAlert() {
        currentAlert.value = alertQueue.peek()
    }

    /** The refreshes MapViewModelLambda runs when one of its observed sources changes. */
    companion object {
        /**
         * Recomputes the three forever-observed control visibility flags together.
         */
        fun updateMapControls(viewModel: MapViewModel) = with(viewModel) {
            updateShowNavigation()
            updateShowRecenter()
            updateShowZoomControls()
        }
        /**
         * Rebuilds the station polygons and the boundary polyline.
         */
        fun updatePolygons(viewModel: MapViewModel) = with(viewModel) {
            updateStationPolygons()
            updateTripWaypointPolyline()
        }
        /**
         * Each of these forwards to one private builder: updateDetailsVisible to updateMode,
         * updateVehicleActions to updateActionsState, updateMapMode to updateMarkerFlags and
         * updateDiagnostics to the diagnostics builder.
         */
        fun updateDetailsVisible(viewModel: MapViewModel) = viewModel.updateMode()
        fun updateVehicleActions(viewModel: MapViewModel) = viewModel.updateActionsState()
        fun updateMapMode(viewModel: MapViewModel) = viewModel.updateMarkerFlags()
        fun updateDiagnostics(viewModel: MapViewModel) = viewModel.buildStationDiagnosticsViewState()
        fun updateStationMarkers(viewModel: MapViewModel) = viewModel.updateStationMarkers()
        fun updateVehicleMarkers(viewModel: MapViewModel) = viewModel.updateVehicleMarkerOptions()
        /**
         * Same test as isUserLocationOutsideBounds, but a null, unknown or any other non-defined
         * location gives false instead of throwing.
         */
        fun isOutsideSystemBounds(userLocation: UserLocation?, bounds: List<Point>) =
            userLocation is DefinedUserLocation && !DistanceUtils.containsLocation(
                LatLng(userLocation.latitude, userLocation.longitude), bounds.map { LatLng(it.latitude(), it.longitude()) }
            )
    }
}
