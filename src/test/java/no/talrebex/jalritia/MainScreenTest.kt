package no.talrebex.jalritia

import android.Manifest
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import java.time.Duration
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import app.main.actions.VehicleDetails
import app.map.MapFragment
import app.stationlist.StationsListState
import app.vehicle.ui.QrVehicleSelection
import app.vehicle.ui.VehicleDetailsFragment
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import io.intercom.android.sdk.Intercom
import kotlinx.coroutines.runBlocking
import no.talrebex.jalritia.model.DefinedUserLocation
import no.talrebex.jalritia.model.UnknownUserLocation
import app.util.jalritia.StationMarkerAvailability
import no.talrebex.jalritia.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The main screen's controls: the scanner, help, the map's tools, the stations filter and the superpowers drawer. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest : StartApp() {

    companion object {
        private var riders = 0
    }

    /** A rider of their own for each test (a phone gets only a few codes in ten minutes). */
    private val phone = "+4761" + (100000 + riders++)

    /** The signed-in rider's main screen from the launcher, once the stations' markers are on the map. */
    private fun mainScreen(rider: String = phone.also { backend.addUser(it, "testby") }, before: () -> Unit = {}): Pair<MainActivity, MapFragment> {
        pickSystem("testby")
        signIn(rider)
        inApp { app.synchroniser.sync() }
        before()
        val activity = follow(launch()) as MainActivity
        val navHost = activity.supportFragmentManager.primaryNavigationFragment!!
        val map = await { (navHost.childFragmentManager.fragments.firstOrNull() as? MapFragment)?.takeIf { it.pointAnnotationManager?.annotations?.isNotEmpty() == true } }
        // The screen's start-up requests (the push setting it sends) have come back.
        settle()
        return activity to map
    }

    /** The scanner the action bar's scanner item opens: its window. */
    private fun scanner(activity: MainActivity): View {
        activity.tap(app.getString(R.string.main_menu_scanner))
        val dialog = await { (activity.supportFragmentManager.findFragmentByTag("scanner") as? DialogFragment)?.dialog?.takeIf { it.isShowing } }
        return dialog.window!!.decorView
    }

    @Test
    fun scanningAVehiclesCodeOpensTheVehicle() {
        val (activity, _) = mainScreen()
        val scanner = scanner(activity)
        scanner.findViewById<EditText>(R.id.qrCodeInput).setText("100002")

        tap(scanner, app.getString(R.string.qr_scanner_scan))

        val event = await { activity.settings().events.value as? VehicleDetails }
        assertEquals("vehicle-2", (event.vehicleDetails.selection as QrVehicleSelection).vehicleId)
        // Its details open with the vehicle the code named.
        val details = await { (activity.supportFragmentManager.findFragmentByTag(VehicleDetailsFragment.TAG) as? DialogFragment)?.dialog?.takeIf { it.isShowing } }
        await { texts(details.window!!.decorView).takeIf { "Elsykkel" in it } }
    }

    /** A system that doesn't offer scanning on its own has no scanner item. */
    @Test
    fun noScannerWhereTheSystemDoesNotOfferIt() {
        backend.setFeatureToggle("testby", "standaloneQrCodeScanEnabled", false)
        try {
            val (activity, _) = mainScreen()
            val (scanner, profile) = app.getString(R.string.main_menu_scanner) to app.getString(R.string.main_menu_profile)
            // The action bar shows its Profile, and no scanner; nor does its overflow menu.
            await { shownViews(activity.window.decorView).takeIf { views -> views.any { word(it) == profile } && views.none { word(it) == scanner } } }
            activity.tap(app.getString(androidx.appcompat.R.string.abc_action_menu_overflow_description))
            val menu = await { texts(shadowOf(app).latestPopupWindow!!.contentView).takeIf { app.getString(R.string.main_menu_help) in it } }
            assertTrue(scanner !in menu)
        } finally {
            backend.setFeatureToggle("testby", "standaloneQrCodeScanEnabled", true)
        }
    }

    /** No code is missing QR data; a code no vehicle holds gets the lookup's error. */
    @Test
    fun aMissingOrUnknownCodeShowsItsMessage() {
        val (activity, _) = mainScreen()
        val scanner = scanner(activity)
        tap(scanner, app.getString(R.string.qr_scanner_scan))
        assertEquals("Missing QR data", scanner.findViewById<TextView>(R.id.qrScannerError).text.toString())

        scanner.findViewById<EditText>(R.id.qrCodeInput).setText("999999")
        tap(scanner, app.getString(R.string.qr_scanner_scan))

        val error = await { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        assertEquals(app.getString(R.string.error_generic_unknown_message), error.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }

    /** Help opens Intercom's help center on the app's own start (the stand-in counts it). */
    @Test
    fun helpOpensIntercomsHelpCenter() {
        val (activity, _) = mainScreen()
        val shown = Intercom.client().helpCenterShown
        activity.tapInOverflow(app.getString(R.string.main_menu_help))
        assertEquals(shown + 1, Intercom.client().helpCenterShown)
    }

    @Test
    fun zoomButtonsAndTheCompassMoveTheCamera() {
        val (activity, map) = mainScreen()
        val camera = map.mapboxMapProvider
        val zoom = camera.cameraState.zoom

        show(activity, "map-tools")
        activity.tap(app.getString(R.string.map_zoom_in))
        assertEquals(zoom + 1, camera.cameraState.zoom, 0.0)
        activity.tap(app.getString(R.string.map_zoom_out))
        activity.tap(app.getString(R.string.map_zoom_out))
        assertEquals(zoom - 1, camera.cameraState.zoom, 0.0)

        // The rider turned the map; the compass puts north up again.
        camera.setCamera(CameraOptions.Builder().bearing(45.0).build())
        activity.tap(app.getString(R.string.map_compass))
        assertEquals(0.0, camera.cameraState.bearing, 0.0)
    }

    /** A rider with a pass and a card, standing inside the system as the screen opens, sees no alert; my location moves the camera to them. */
    @Test
    fun insideTheSystemNoAlertShowsAndMyLocationMovesTheCameraToTheRider() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val (activity, map) = mainScreen {
            backend.addCard(phone)
            inApp {
                backend.markPaid(graph.jalritiaApiProvider.get().placeSubscriptionOrder("day-pass").orderId)
                app.userRepository.syncCurrentUser()
            }
            graph.provideUserLocationHolderProvider.get().locationState.value =
                DefinedUserLocation(49.4583, 1.1098, 0.0, 10.0, System.currentTimeMillis(), false)
        }
        assertFalse(app.getString(R.string.map_alert_outside_system_bounds) in show(activity, "main-screen-inside-system"))
        assertFalse(map.binding!!.alertBanner.isShown)
        // The rider looks elsewhere on the map.
        map.mapboxMapProvider.setCamera(CameraOptions.Builder().center(Point.fromLngLat(1.0, 49.0)).build())

        activity.tap(app.getString(R.string.map_my_location))

        assertEquals(Point.fromLngLat(1.1098, 49.4583), map.mapboxMapProvider.cameraState.center)
    }

    /** Refresh (offered while the map has an action for the rider) syncs the rider: a card added since counts. */
    @Test
    fun refreshSyncsTheRider() {
        backend.setFeatureToggle("testby", "prepareToStartRideEnabled", true)
        try {
            val (_, map) = mainScreen()
            val refresh = await { map.binding!!.refreshButton.takeIf { it.isShown } }
            assertTrue(app.userRepository.user!!.hasToAddPaymentMethod())
            backend.addCard(phone)

            tap(refresh)

            await { app.userRepository.user?.takeIf { !it.hasToAddPaymentMethod() } }
        } finally {
            backend.setFeatureToggle("testby", "prepareToStartRideEnabled", false)
        }
    }

    /** With "Stations with available rides" the map leaves out a station with none; unticked, it shows it. */
    @Test
    fun theMapFollowsTheStationsFilter() {
        val (activity, map) = mainScreen {
            // Birkelunden's one vehicle is held for the rider.
            runBlocking { graph.jalritiaApiProvider.get().reserveVehicle("vehicle-6", "day-pass") }
        }
        // The stations show as they load, then filtered: Birkelunden goes.
        await { map.pointAnnotationManager!!.annotations.takeIf { it.size == 2 } }

        tap(activity.window.decorView, app.getString(R.string.map_stations_list))
        val list = await { (map.childFragmentManager.findFragmentByTag("stations") as? DialogFragment)?.dialog?.takeIf { it.isShowing } }
        tap(list.window!!.decorView, app.getString(R.string.stations_filter_title))
        val filter = await { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing && it.listView.childCount == 2 } }
        filter.listView.performItemClick(filter.listView, 0, 0)
        tap(filter.getButton(DialogInterface.BUTTON_POSITIVE))

        await { map.pointAnnotationManager!!.annotations.takeIf { it.size == 3 } }

        // The filter's reset puts its options back on, and the map follows.
        tap(list.window!!.decorView, app.getString(R.string.stations_filter_title))
        val again = await { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it !== filter && it.isShowing } }
        tap(again.getButton(DialogInterface.BUTTON_NEUTRAL))
        assertEquals(StationsListState(true, true), map.stationsFilterViewModel.filter.value)
        assertTrue(map.stationsFilterViewModel.isUserRiding && map.stationsFilterViewModel.isSuperpowersOnly)
        await { map.pointAnnotationManager!!.annotations.takeIf { it.size == 2 } }
    }

    /** Each station marker's icon is in the map's style under its key. */
    @Test
    fun stationMarkersHaveTheirIcons() {
        val (_, map) = mainScreen()
        map.pointAnnotationManager!!.annotations.forEach { assertNotNull(it.iconImage, map.mapStyle!!.getStyleImage(it.iconImage!!)) }
    }

    /** On a trip a station's marker counts its free docks and shows them as room to return the vehicle. */
    @Test
    fun onATripStationMarkersShowTheirFreeDocks() {
        val (_, map) = mainScreen {
            backend.addCard(phone)
            inApp {
                val api = graph.jalritiaApiProvider.get()
                graph.tripRepositoryProvider.get().updateTrip(api.startTrip("day-pass", "vehicle-2", UnknownUserLocation))
            }
        }
        // Jernbanetorget, which vehicle-2 has left, shows its free docks.
        val station = await { graph.stationRepositoryProvider.get().getStation("jernbanetorget") }.center.asPoint()
        await { map.pointAnnotationManager!!.annotations.firstOrNull { it.point == station && it.iconImage!!.contains("-a=${StationMarkerAvailability.SPACE.ordinal}-") } }
    }

    /** A rider with superpowers (the stand-in's Ola) opens the drawer from the action bar and turns on the station polygons. */
    @Test
    fun aRiderWithSuperpowersOpensTheDrawer() {
        val (activity, map) = mainScreen("+4799999998")
        activity.tap(app.getString(R.string.superpowers_drawer))
        val drawer = activity.findViewById<View>(R.id.drawerNavigationView).parent as DrawerLayout
        // The drawer slides in as its frames are drawn.
        val nav = activity.findViewById<View>(R.id.drawerNavigationView)
        val frame = Canvas(Bitmap.createBitmap(drawer.width, drawer.height, Bitmap.Config.ARGB_8888))
        await { activity.window.decorView.draw(frame); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); drawer.takeIf { it.isDrawerOpen(nav) } }

        activity.tap(app.getString(R.string.superpowers_station_polygons))

        assertEquals(true, await { map.mapViewModel.showStationPolygons.value?.takeIf { it } })
    }
}
