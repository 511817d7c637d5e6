/*
 * Exercises the main screen's map in Robolectric, through MainActivity's MapFragment and through a
 * MapViewModel built directly by ViewModelFactoryProvider2. It covers station and vehicle markers
 * from the server's dock groups, a tapped marker's selection and details sheet, the location
 * consent dialogs and permission requests with the location puck they switch, alert priority and
 * the banner, the superpowers switches, and the system boundary line. Every test calls signedIn,
 * which registers a fresh phone number with the backend, before it builds any screen or view
 * model.
 */
package no.talrebex.jalritia

import android.Manifest
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.CompoundButton
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import app.location.consent.LocationConsentFragment
import app.location.consent.LocationConsentType
import app.location.consent.LocationServiceState
import app.pricing.MapWarningType
import com.mapbox.maps.plugin.locationcomponent.location
import no.talrebex.jalritia.model.Gestalt
import org.robolectric.Shadows.shadowOf
import app.jalritia.state.ViewModelFactoryProvider2
import app.map.MapFragment
import app.map.MapMarkersOptionsUpdateEvent
import app.map.MapMode
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.mapbox.geojson.Point
import kotlinx.coroutines.runBlocking
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import no.talrebex.jalritia.model.Station
import no.talrebex.jalritia.ui.main.MainActivity
import no.talrebex.jalritia.ui.map.MapViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stationdetails.StationDetailsFragment

/** The main screen's map: the server's stations as markers, and a tapped station's details. */
@RunWith(RobolectricTestRunner::class)
class MapTest : StartApp() {

    /**
     * Shared by all instances. JUnit builds a new test object for each test, so each test takes
     * the next count and its own phone number.
     */
    companion object {
        private var riders = 0
    }

    /** A rider of their own for each test (a phone gets only a few codes in ten minutes). */
    private val phone = "+477" + (1000000 + riders++)

    /**
     * Order matters: the system is picked, then the rider is added to it, then signed in.
     */
    private fun signedIn() {
        pickSystem("testby")
        backend.addUser(phone, "testby")
        signIn(phone)
    }

    /** The main screen started for the signed-in rider, and its map once the style is loaded. */
    private fun mainScreen(): Pair<MainActivity, MapFragment> {
        // Robolectric's setup() drives the activity through create, start, resume and visible, so
        // its navigation host already exists here.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val navHost = activity.supportFragmentManager.primaryNavigationFragment!!
        // The block yields null until the host's first child is a MapFragment whose point
        // annotation manager has been created.
        val map = await { (navHost.childFragmentManager.fragments.firstOrNull() as? MapFragment)?.takeIf { it.pointAnnotationManager != null } }
        return activity to map
    }

    /** The location consent dialog of type over the main screen, as its arguments pick it. */
    private fun consent(activity: MainActivity, type: LocationConsentType): LocationConsentFragment {
        // The type travels as the enum's ordinal under LOCATION_CONSENT_TYPE, so it depends on the
        // order of LocationConsentType's constants.
        val dialog = LocationConsentFragment().apply {
            arguments = bundleOf("LOCATION_CONSENT_TYPE" to type.ordinal, "IN_PREVIEW" to false)
        }
        // Shown under the tag consent, the same tag used to find the consent dialog the map opens
        // on its own in the rationale test.
        dialog.show(activity.supportFragmentManager, "consent")
        // Waits until the fragment is resumed with its binding set, then returns the dialog
        // itself.
        return await { dialog.binding?.takeIf { dialog.isResumed }?.let { dialog } }
    }

    /**
     * Formats opening hours for the backend as 24-hour hour and minute, for example 14:05.
     */
    private val hours = DateTimeFormatter.ofPattern("HH:mm")

    /**
     * True when the Mapbox location component, which draws the rider's puck, is enabled.
     */
    private val MapFragment.puckEnabled get() = mapView.location.settings.enabled

    /**
     * Asks the API directly for the current system's dock groups, blocking the test thread, so
     * expected markers come from the server's answer.
     */
    private fun stations(): List<Station> = runBlocking {
        graph.jalritiaApiProvider.get().getDockGroups(graph.systemIdRepositoryProvider.get().systemId)
    }

    private fun Station.point(): Point = center.asPoint()

    /**
     * The empty observer keeps the LiveData active so it produces values; the wait then lasts
     * until a value passes done.
     */
    private fun <T : Any> LiveData<T>.awaitValue(done: (T) -> Boolean): T {
        observeForever {}
        return await { value?.takeIf(done) }
    }

    /** The main screen as MainActivity builds it: the map fragment in its navigation host. */
    @Test
    fun mapShowsStationMarkersAndTappingOneOpensItsDetails() {
        signedIn()
        val stations = stations()
        // Unlike mainScreen, nothing waits here for the annotation manager; the marker wait below
        // covers that.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val navHost = activity.supportFragmentManager.primaryNavigationFragment!!
        val map = await { navHost.childFragmentManager.fragments.firstOrNull() as? MapFragment }

        // Waits for one marker per server station; points are then compared as sets, so marker
        // order does not matter.
        val markers = await { map.pointAnnotationManager?.annotations?.takeIf { it.size == stations.size } }
        assertEquals(stations.map { it.point() }.toSet(), markers.map { it.point }.toSet())
        // Each station's label counts its available vehicles (a broken one doesn't count).
        val labels = markers.associate { marker -> stations.first { it.point() == marker.point }.remoteId to marker.textField }
        // Each marker's label is keyed by the remoteId of the station at its point: jernbanetorget
        // and aker-brygge count 2 vehicles each, birkelunden 1.
        assertEquals(mapOf("jernbanetorget" to "2", "aker-brygge" to "2", "birkelunden" to "1"), labels)
        // The one free-floating vehicle stands on the map by itself.
        val vehicles = await { map.stationPointAnnotationManager?.annotations?.takeIf { it.isNotEmpty() } }
        // Free-floating vehicles sit in stationPointAnnotationManager; exactly one is expected, at
        // 1.0897, 49.4491.
        assertEquals(listOf(Point.fromLngLat(1.0897, 49.4491)), vehicles.map { it.point })

        val station = stations.first { it.remoteId == "jernbanetorget" }
        val marker = markers.first { it.point == station.point() }
        // Before any tap the details sheet is hidden.
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, map.bottomSheetBehavior.state)
        // The click listener is called directly with the marker; true means it took the click.
        assertTrue(map.pointAnnotationManager!!.clickListeners.single().onAnnotationClick(marker))

        val details = await { map.childFragmentManager.findFragmentById(R.id.mapDetailsFragment) as? StationDetailsFragment }
        // The details view model's station fills in asynchronously, hence the wait before reading
        // its remoteId.
        assertEquals("jernbanetorget", await { details.viewModel.station.value }.remoteId)
        assertEquals(MapMode.STATION, map.mapViewModel.mode.value)
        await { map.bottomSheetBehavior.state.takeIf { it == BottomSheetBehavior.STATE_EXPANDED } }
        // The sheet slides up as its frames are drawn.
        val frame = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(400 * 3, 760 * 3, android.graphics.Bitmap.Config.ARGB_8888))
        // Twenty frames, each followed by 30 ms of main-looper time (600 ms in all), let the
        // sheet's slide-up animation run.
        repeat(20) { activity.window.decorView.draw(frame); shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(30)) }
        show(activity, "station-details")
    }

    @Test
    fun stationMarkersAreBuiltFromTheServersStationsOnceTheMapStyleIsReady() {
        signedIn()
        val stations = stations()
        // The view model is built without any screen; its station marker options stay null until
        // the map style is marked ready.
        val viewModel = ViewModelFactoryProvider2(graph, null, 10).get() as MapViewModel
        viewModel.stationMarkerOptions.observeForever {}
        assertNull(viewModel.stationMarkerOptions.value)

        // Marking the style ready is what starts the marker build.
        viewModel.isMapStyleReady.value = true

        // Waits for an update adding one point per server station, then compares the points as
        // sets.
        val event: MapMarkersOptionsUpdateEvent = viewModel.stationMarkerOptions.awaitValue { it.pointsToAdd.size == stations.size }
        assertEquals(stations.map { it.point() }.toSet(), event.pointsToAdd.map { it.getPoint() }.toSet())
    }

    @Test
    fun onlyAvailableFreeVehiclesGetMarkers() {
        signedIn()
        val viewModel = ViewModelFactoryProvider2(graph, null, 10).get() as MapViewModel
        viewModel.isMapStyleReady.value = true

        val event = viewModel.vehicleMarkerOptions.awaitValue { it.markersToAdd.isNotEmpty() }

        // Only the one free vehicle at that point gets a marker, drawn with the large-bike icon.
        assertEquals(listOf(Point.fromLngLat(1.0897, 49.4491)), event.markersToAdd.map { it.getPoint() })
        assertEquals("large-bike", event.markersToAdd.single().getIconImage())
    }

    @Test
    fun tappingAStationMarkerSelectsItAndAnEmptySpotSelectsNothing() {
        signedIn()
        val station = stations().first { it.remoteId == "aker-brygge" }
        val viewModel = ViewModelFactoryProvider2(graph, null, 10).get() as MapViewModel
        viewModel.isMapStyleReady.value = true
        // Markers are built before the clicks are tried.
        viewModel.stationMarkerOptions.awaitValue { it.pointsToAdd.isNotEmpty() }
        viewModel.mode.observeForever {}

        // A point at 0, 0 matches no station: the click is not taken and the mode stays HIDDEN.
        assertFalse(viewModel.onStationMarkerClick(Point.fromLngLat(0.0, 0.0)))
        assertEquals(MapMode.HIDDEN, viewModel.mode.value)

        // A station's exact center selects its remoteId, switches to STATION mode and moves the
        // camera to center on it.
        assertTrue(viewModel.onStationMarkerClick(station.point()))
        assertEquals("aker-brygge", viewModel.selectedStationId.value)
        assertEquals(MapMode.STATION, viewModel.mode.value)
        assertEquals(station.point(), viewModel.newCameraOptions.value?.center)
    }

    /** The rationale explains, its button asks the map for the location permission, and the map follows the answer. */
    @Test
    fun locationConsentExplainsAsksForThePermissionAndTheMapFollowsTheAnswer() {
        signedIn()
        val (activity, map) = mainScreen()
        assertFalse(map.puckEnabled)
        // Refused once before: the system wants the reason told first.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true)
        activity.tap(app.getString(R.string.map_my_location))
        // Only coarse location is granted, yet that is enough for locationPermissionGranted to
        // become true after the dialog's button.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)

        // The dialog is found by the tag consent and used once resumed with its view bound.
        val dialog = await { (activity.supportFragmentManager.findFragmentByTag("consent") as? LocationConsentFragment)?.takeIf { it.isResumed && it.binding != null } }
        val card = dialog.binding!!
        // The explanation text depends on the system's gestalt, so the expected string is resolved
        // through it.
        val gestalt = graph.systemMetadataRepositoryProvider.get().metadata.gestalt
        assertEquals(app.getString(R.string.please_allow_location_services), card.tvTitle.text.toString())
        assertEquals(
            app.getString(gestalt.translationIdToStringRes(Gestalt.TranslationId.LOCATION_PERMISSION_REQUIRED_EXPLANATION)),
            card.tvText.text.toString()
        )
        // The rationale offers the image button and hides the text button.
        assertEquals(View.VISIBLE, card.primaryImageBtn.visibility)
        assertEquals(View.GONE, card.primaryTextBtn.visibility)

        tap(card.primaryImageBtn)

        // The dialog removes itself after its button is tapped.
        await { dialog.takeIf { !it.isAdded } }
        assertEquals(true, await { map.locationViewModel.locationPermissionGranted.value?.takeIf { it } })
        // With the permission granted the puck is on.
        assertTrue(map.puckEnabled)
    }

    /** Refused: the map asked for coarse location only, and the puck stays off. */
    @Test
    fun aRefusedLocationPermissionLeavesThePuckOff() {
        signedIn()
        val (activity, map) = mainScreen()
        // Both are denied, so the request below can be answered as refused.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The rationale's button asks for coarse location only, unlike the my-location button,
        // which asks for fine and coarse.
        tap(consent(activity, LocationConsentType.PERMISSIONS_RATIONALE).binding!!.primaryImageBtn)

        val request = await { shadowOf(activity).lastRequestedPermission }
        assertEquals(listOf(Manifest.permission.ACCESS_COARSE_LOCATION), request.requestedPermissions.toList())
        // The result is delivered by hand with the request's own code and permissions, and the
        // looper is idled so the work it posts runs.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(false, map.locationViewModel.locationPermissionGranted.value)
        assertFalse(map.puckEnabled)
    }

    /** After a refusal the explanation offers the app's settings, and its button opens them. */
    @Test
    fun theDeniedExplanationOpensTheAppSettings() {
        signedIn()
        val (activity, _) = mainScreen()
        val dialog = consent(activity, LocationConsentType.PERMISSIONS_DENIED_EXPLANATION)
        val card = dialog.binding!!
        // The denied explanation offers the text button labelled with the proceed-to-settings
        // string.
        assertEquals(View.VISIBLE, card.primaryTextBtn.visibility)
        assertEquals(app.getString(R.string.proceed_to_settings), card.primaryTextBtn.text.toString())
        assertTrue(card.tvText.text.toString().endsWith(app.getString(R.string.services_disabled)))
        // The rationale's button is not offered here.
        assertFalse(card.primaryImageBtn.isShown)

        tap(card.primaryTextBtn)

        // The started intent opens this app's details page in Settings through a package: URI.
        val settings = await { shadowOf(activity).nextStartedActivity }
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:" + app.packageName, settings.dataString)
        await { dialog.takeIf { !it.isAdded } }
    }

    /** The my-location button asks for the location permission while it is missing, and nothing once granted. */
    @Test
    fun myLocationButtonAsksForThePermissionOnlyWhileItIsMissing() {
        signedIn()
        val (activity, map) = mainScreen()
        // Both are denied, so the first tap must send a request for fine and coarse together.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

        activity.tap(app.getString(R.string.map_my_location))
        val request = await { shadowOf(activity).lastRequestedPermission }
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), request.requestedPermissions.toList())

        // Once granted, a second tap sends no new request; the last request is still the very same
        // object.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        activity.tap(app.getString(R.string.map_my_location))
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(request, shadowOf(activity).lastRequestedPermission)
        assertEquals(true, map.locationViewModel.locationPermissionGranted.value)
    }

    /** With location services off the map keeps the puck off, though the permission is granted. */
    @Test
    fun locationServicesOffKeepThePuckOff() {
        // Location services are turned off before signing in and building the screen, so the map
        // starts with them off.
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(false)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        signedIn()
        val (_, map) = mainScreen()

        assertEquals(true, map.locationViewModel.locationPermissionGranted.value)
        // The permission is granted but the service state is DISABLED, and that alone keeps the
        // puck off.
        assertEquals(LocationServiceState.DISABLED, map.locationViewModel.locationServiceState.value)
        assertFalse(map.puckEnabled)
    }

    /** A rider without a pass (the stand-in keeps none) sees the map's alert banner. */
    @Test
    fun mapAlertBannerShowsForARiderWithoutASubscription() {
        signedIn()
        val (_, map) = mainScreen()
        val banner = map.binding!!.alertBanner
        // The banner becomes visible only once the view model has worked out the rider's alert.
        await { banner.takeIf { it.visibility == View.VISIBLE } }
        assertEquals(MapWarningType.USER_HAS_MISSING_SUBSCRIPTION, map.mapViewModel.currentAlert.value)
        assertEquals(app.getString(R.string.map_alert_missing_subscription), banner.binding.alertText.text.toString())
    }

    /** The first warning declared wins; a cleared one gives way to the next, none hides the banner. */
    @Test
    fun alertsShowByPriorityAndNoneHidesTheBanner() {
        signedIn()
        val viewModel = ViewModelFactoryProvider2(graph, null, 10).get() as MapViewModel
        viewModel.isAlertVisible.observeForever {}
        // Waits for the first alert the view model works out for this rider before any alert is
        // set by hand.
        await { viewModel.currentAlert.value }

        // setAlert only marks a warning as set; showNextAlert then shows the set warning declared
        // earliest in MapWarningType. USER_ACCOUNT_SUSPENDED is set second yet wins.
        viewModel.setAlert(true, MapWarningType.OUTSIDE_OPENING_HOURS)
        viewModel.setAlert(true, MapWarningType.USER_ACCOUNT_SUSPENDED)
        viewModel.showNextAlert()
        assertEquals(MapWarningType.USER_ACCOUNT_SUSPENDED, viewModel.currentAlert.value)

        // The rider's own warnings (no pass, no payment method) cleared, the closed system's shows.
        MapWarningType.values().filter { it < MapWarningType.OUTSIDE_OPENING_HOURS }.forEach { viewModel.setAlert(false, it) }
        viewModel.showNextAlert()
        assertEquals(MapWarningType.OUTSIDE_OPENING_HOURS, viewModel.currentAlert.value)
        assertEquals(true, viewModel.isAlertVisible.value)

        viewModel.setAlert(false, MapWarningType.OUTSIDE_OPENING_HOURS)
        viewModel.showNextAlert()
        // With nothing set, showNextAlert leaves no current alert and the banner turns invisible.
        assertNull(viewModel.currentAlert.value)
        assertEquals(false, viewModel.isAlertVisible.value)
    }

    /** The superpowers switches store their settings, and the map follows them. */
    @Test
    fun superpowersSwitchesSetTheMapsPolygonsAndDiagnostics() {
        signedIn()
        val (activity, map) = mainScreen()
        val viewModel = map.mapViewModel
        // Polygons start off and none are drawn.
        assertEquals(false, viewModel.showStationPolygons.value)
        assertEquals(emptyList<Any>(), map.polygonAnnotationManager!!.annotations)

        // Switch 1 turns on the station polygons and switch 3 the diagnostics, as the asserts
        // below show; idling the looper lets their listeners run.
        activity.findViewById<CompoundButton>(R.id.superpowersSwitch1).isChecked = true
        activity.findViewById<CompoundButton>(R.id.superpowersSwitch3).isChecked = true
        shadowOf(Looper.getMainLooper()).idle()

        // The polygons setting is stored in shared preferences under showStationPolygons.
        assertTrue(graph.sharedPreferencesProvider.get().getBoolean("showStationPolygons", false))
        assertEquals(true, viewModel.showStationPolygons.value)
        assertEquals(true, viewModel.showDiagnostics.value)
        // One polygon for each station with a lock fence (one in the stand-in).
        val fenced = stations().filter { it.lockFence.isNotEmpty() }
        assertEquals(listOf("birkelunden"), fenced.map { it.remoteId })
        // Each fenced station gets one polygon with a single ring, its lock fence's points in
        // order.
        val polygons = await { map.polygonAnnotationManager!!.annotations.takeIf { it.isNotEmpty() } }
        assertEquals(fenced.map { station -> listOf(station.lockFence.map { it.asPoint() }) }, polygons.map { it.points })
        // Diagnostics are for riders with superpowers only.
        assertEquals(false, viewModel.stationDiagnosticsViewState.value!!.isDiagnosticsVisible)

        // Switch 1 off turns the polygons setting off and removes the drawn polygon again.
        activity.findViewById<CompoundButton>(R.id.superpowersSwitch1).isChecked = false
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, viewModel.showStationPolygons.value)
        assertEquals(emptyList<Any>(), map.polygonAnnotationManager!!.annotations)
    }

    /** The system's boundary (the city limits) is drawn as one line from its polygon. */
    @Test
    fun theSystemBoundaryIsDrawnAroundTheCity() {
        signedIn()
        // The app's start syncs the system and its feature toggles (the boundary is drawn by them).
        inApp { app.synchroniser.sync() }
        // The screen is built only after the sync above, so the boundary is drawn without touching
        // any switch.
        val (_, map) = mainScreen()
        // singleOrNull yields null while there are zero or several lines, so the wait ends only at
        // exactly one.
        val line = await { map.polylineAnnotationManager!!.annotations.singleOrNull() }
        val boundary = graph.systemMetadataRepositoryProvider.get().metadata.systemPolygon
        assertEquals(boundary, line.points)
        // The boundary here has four points.
        assertEquals(4, boundary.size)
    }

    /** Online the server's word that the system is closed queues its warning; offline only the season's dates count. */
    @Test
    fun aClosedSystemWarnsWhileOnlineAndOfflineOnlyTheSeasonCounts() {
        // Opening hours are set to start one hour and end two hours after the current Paris time,
        // so the system is closed now; at 10:15, for example, they run 11:15 to 12:15.
        val now = LocalTime.now(ZoneId.of("Europe/Paris"))
        backend.setOpeningHours("testby", now.plusHours(1).format(hours), now.plusHours(2).format(hours))
        signedIn()
        inApp { app.synchroniser.sync() }
        val viewModel = ViewModelFactoryProvider2(graph, null, 10).get() as MapViewModel
        // Observed so that currentAlert keeps updating while the test reads it.
        viewModel.currentAlert.observeForever {}
        // Past the rider's own warnings (no pass, no payment method), which come first.
        fun systemAlert(): MapWarningType? {
            // The rider's own warnings are cleared again on each call, so any that return are gone
            // before showNextAlert picks one.
            MapWarningType.values().filter { it < MapWarningType.OUTSIDE_OPENING_HOURS }.forEach { viewModel.setAlert(false, it) }
            viewModel.showNextAlert()
            return viewModel.currentAlert.value
        }
        await { systemAlert()?.takeIf { it == MapWarningType.OUTSIDE_OPENING_HOURS } }
        // The system metadata agrees that this is outside opening hours.
        assertFalse(graph.systemMetadataRepositoryProvider.get().metadata.insideOpeningHours)

        // Marks the app offline, after which the hours alone no longer raise the warning.
        graph.connectivityStateProvider.get().setConnected("test", false)

        // The block yields true only once no system alert remains.
        await { if (systemAlert() == null) true else null }
    }

    /** The city limits switch draws the system's boundary where the feature toggles don't (not synced yet here). */
    @Test
    fun theCityLimitsSwitchDrawsTheBoundary() {
        signedIn()
        // Only the system metadata is synced, not the feature toggles, so the boundary is known
        // but nothing draws it on its own.
        val boundary = inApp { graph.systemMetadataRepositoryProvider.get().syncSystemMetadata() }.systemPolygon
        val (activity, map) = mainScreen()
        // The view model already holds the boundary, yet no line is drawn before the switch.
        await { map.mapViewModel.systemBoundary.value?.takeIf { it.isNotEmpty() } }
        assertEquals(emptyList<Any>(), map.polylineAnnotationManager!!.annotations)

        // Switch 2 draws the boundary as one line and stores showCityLimitsPolygon in shared
        // preferences.
        activity.findViewById<CompoundButton>(R.id.superpowersSwitch2).isChecked = true

        val line = await { map.polylineAnnotationManager!!.annotations.singleOrNull() }
        assertEquals(boundary, line.points)
        assertTrue(graph.sharedPreferencesProvider.get().getBoolean("showCityLimitsPolygon", false))

        activity.findViewById<CompoundButton>(R.id.superpowersSwitch2).isChecked = false
        // Switching it off removes the line again.
        await { map.polylineAnnotationManager!!.annotations.takeIf { it.isEmpty() } }
    }

    /** The precise rationale explains unlocking; closing it asks for nothing and opens nothing. */
    @Test
    fun closingTheConsentAsksForNothing() {
        signedIn()
        val (activity, map) = mainScreen()
        val dialog = consent(activity, LocationConsentType.PERMISSIONS_PRECISE_RATIONALE)
        val card = dialog.binding!!
        val gestalt = graph.systemMetadataRepositoryProvider.get().metadata.gestalt
        // The precise rationale's text is the gestalt's explanation of needing location to unlock.
        assertEquals(
            app.getString(gestalt.translationIdToStringRes(Gestalt.TranslationId.LOCATION_TO_UNLOCK_EXPLANATION)),
            card.tvText.text.toString()
        )
        assertEquals(app.getString(R.string.consent_close), card.secondaryBtn.text.toString())

        // The secondary button carries the close label.
        tap(card.secondaryBtn)

        await { dialog.takeIf { !it.isAdded } }
        // Closing sends no permission request, starts no activity and leaves
        // locationPermissionRequest unset.
        assertNull(shadowOf(activity).lastRequestedPermission)
        assertNull(shadowOf(activity).nextStartedActivity)
        assertNull(map.locationViewModel.locationPermissionRequest.value)
    }
}
