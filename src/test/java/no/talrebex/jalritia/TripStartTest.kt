package no.talrebex.jalritia

import androidx.work.WorkManager
import kotlinx.coroutines.runBlocking
import no.talrebex.jalritia.model.Gestalt
import no.talrebex.jalritia.model.TripId
import no.talrebex.jalritia.model.UnknownUserLocation
import no.talrebex.jalritia.workers.TripPollingWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import android.os.Looper
import java.time.Duration
import org.junit.After
import stationdetails.PrimaryAction
import app.vehicle.ui.VehicleSelectionAction
import org.robolectric.Shadows.shadowOf
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import no.talrebex.jalritia.model.DefinedUserLocation
import no.talrebex.jalritia.ui.main.MainActivity
import org.junit.Assert.assertNull
import org.robolectric.shadows.ShadowDialog

/**
 * Starting a trip with a paid pass from the main screen: on a free-floating vehicle picked on the
 * map (reserved from its card first), on a vehicle picked at a station, at a station by its button,
 * and on the reserved vehicle from the reservation's banner; the trip then shows on the main screen,
 * the card of the station or vehicle closed.
 */
@RunWith(RobolectricTestRunner::class)
class TripStartTest : StartApp() {
    companion object {
        private var riders = 0
    }

    /** A rider of their own for each test. */
    private val phone = "+475" + (1000000 + riders++)

    /** The polling requests are counted in this test's own WorkManager. */
    @Before
    fun pollInThisApp() = workManagerForThisApp()

    private val api get() = graph.jalritiaApiProvider.get()

    /** Signs in the rider with a paid day pass, the one an earlier test signed in having ended their trip. */
    private fun riderWithAPass() = riderWithAPass(phone)

    /** The trip polling requests WorkManager holds. */
    private fun polls() = WorkManager.getInstance(app).getWorkInfosByTag(TripPollingWorker::class.java.name).get().size

    /** The trip the server holds is stored, on vehicleId, and one more polling request is enqueued. */
    private fun assertStartedAndPolled(vehicleId: String, pollsBefore: Int) {
        val stored = await { graph.tripRepositoryProvider.get().currentTrip }
        assertEquals(runBlocking { api.getActiveTripId() }, stored.id)
        assertEquals(vehicleId, stored.vehicle!!.id)
        // WorkManager enqueues in the background.
        await { polls().takeIf { it == pollsBefore + 1 } }
    }

    /** The rider's trip ends, so the next test finds its vehicle free. */
    @After
    fun endTrip() = runBlocking {
        val id = api.getActiveTripId().takeIf { it.value.isNotEmpty() } ?: return@runBlocking
        // A vehicle from a station goes back to it; a free-floating one stays where it is.
        val station = graph.tripRepositoryProvider.get().currentTrip?.startStationId
        if (station == null || runCatching { api.endVirtualTrip(id, station, UnknownUserLocation) }.isFailure) {
            api.endTrip(id, UnknownUserLocation)
        }
        Unit
    }

    /** The started trip shows over the map (TripViewFragment), alone: the station's or vehicle's card has closed. */
    private fun assertTripShown(activity: MainActivity, name: String) {
        await { texts(activity.findViewById(R.id.fullscreenFragment)).takeIf { it.isNotEmpty() } }
        cardClosed(activity.findViewById(R.id.mapDetailsFragment))
        show(activity, name)
    }

    /** The rider stands at the station, within its unlock bounds. */
    private fun standAt(stationId: String) {
        val center = await { graph.stationRepositoryProvider.get().getStation(stationId) }.center
        graph.provideUserLocationHolderProvider.get().locationState.value =
            DefinedUserLocation(center.latitude, center.longitude, 0.0, 5.0, System.currentTimeMillis(), false)
    }

    @Test
    fun riderWithAPassReservesAFreeFloatingVehicleFromItsCardThenStartsATripWithIt() {
        riderWithAPass()
        backend.addCard(phone)
        synced()
        val (activity, map) = mainScreen()
        // The rider reserves it first, from its card: the card closes, the reservation's banner shows.
        val sheet = tapVehicle(map, "vehicle-7")
        show(activity, "vehicle-sheet")
        tap(sheet.requireView(), app.getString(R.string.reserve_vehicle))
        tap(vehicleDetails(map).second, app.getString(R.string.reserve_vehicle))
        cardClosed(map.requireView().findViewById(R.id.mapDetailsFragment))
        await { texts(activity.findViewById(R.id.reservationBannerFragment)).takeIf { it.isNotEmpty() } }
        show(activity, "vehicle-reserved")
        tap(tapVehicle(map, "vehicle-7").requireView())
        val (_, window) = vehicleDetails(map)
        val before = polls()
        tap(window, app.getString(R.string.unlock_vehicle))

        assertStartedAndPolled("vehicle-7", before)
        assertTripShown(activity, "trip-started-free-floating")
    }

    @Test
    fun riderWithAPassStartsATripOnAVehiclePickedAtAStation() {
        riderWithAPass()
        val (activity, map) = mainScreen()
        val station = tapStation(map, "birkelunden")

        // The rider walks to the station: the vehicle's row now offers to unlock it.
        standAt("birkelunden")
        await { station.viewModel.vehicleItems.value?.singleOrNull { it.vehicleId == "vehicle-6" && it.action == VehicleSelectionAction.UNLOCK } }
        // The row is drawn anew (the list's change, diffed off the main thread, and its animation) before it is tapped.
        val rows = shownViews(station.requireView()).filterIsInstance<androidx.recyclerview.widget.RecyclerView>().single()
        await {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            rows.takeIf { !it.isAnimating && !it.hasPendingAdapterUpdates() && app.getString(R.string.vehicle_row_unlock) in texts(station.requireView()) }
        }
        assertTrue(app.getString(R.string.vehicle_row_unlock) in texts(station.requireView()))
        tap(station.requireView(), "0006")
        val (_, window) = vehicleDetails(map)
        val before = polls()
        tap(window, app.getString(R.string.unlock_vehicle))

        assertStartedAndPolled("vehicle-6", before)
        assertEquals("birkelunden", graph.tripRepositoryProvider.get().currentTrip!!.startStationId)
        assertTripShown(activity, "trip-started-at-station")
    }

    @Test
    fun riderWithAPassStartsATripAtAStationByItsButton() {
        riderWithAPass()
        val (activity, map) = mainScreen()
        val station = tapStation(map, "aker-brygge")

        val before = polls()
        tap(station.requireView(), app.getString(R.string.unlock_vehicle))

        val trip = await { graph.tripRepositoryProvider.get().currentTrip }
        assertTrue(trip.vehicle!!.id in listOf("vehicle-4", "vehicle-5"))
        assertEquals("aker-brygge", trip.startStationId)
        await { polls().takeIf { it == before + 1 } }
        assertTripShown(activity, "trip-started-by-station-button")
    }

    @Test
    fun riderStartsATripOnTheVehicleTheyReservedFromTheBanner() {
        riderWithAPass()
        runBlocking { api.reserveVehicle("vehicle-1", app.userRepository.user!!.subscription!!.id!!) }
        inApp { app.userRepository.syncCurrentUser() }
        val (activity, map) = mainScreen()
        val banner = activity.findViewById<android.view.View>(R.id.reservationBannerFragment)
        await { texts(banner).takeIf { it.isNotEmpty() } }

        // A tap on the banner opens the reserved vehicle to unlock it.
        tap((banner as android.view.ViewGroup).getChildAt(0))
        val (_, window) = vehicleDetails(map)
        val before = polls()
        tap(window, app.getString(R.string.unlock_vehicle))

        assertStartedAndPolled("vehicle-1", before)
        assertNull(runBlocking { api.getVehicleReservation() })
        // The trip completed the reservation: the banner's next poll reads it ended.
        await {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            banner.takeIf { texts(it).isEmpty() }
        }
        assertTripShown(activity, "trip-started-from-reservation")
    }

    /** At the station of their reservation, the station's button unlocks the reserved vehicle. */
    @Test
    fun theStationsButtonUnlocksTheVehicleReservedThere() {
        riderWithAPass()
        runBlocking { api.reserveVehicle("vehicle-5", app.userRepository.user!!.subscription!!.id!!) }
        inApp { app.userRepository.syncCurrentUser() }
        val (activity, map) = mainScreen()
        val station = tapStation(map, "aker-brygge")
        await { station.viewModel.primaryActionButtonState.value?.takeIf { it.action == PrimaryAction.UNLOCK_RESERVED } }

        tap(station.requireView(), app.getString(R.string.unlock_vehicle))
        val (_, window) = vehicleDetails(map)
        val before = polls()
        tap(window, app.getString(R.string.unlock_vehicle))

        assertStartedAndPolled("vehicle-5", before)
        assertTripShown(activity, "trip-started-reserved-at-station")
    }

    /** A vehicle taken while the rider looks at it: the server's message, and no trip. */
    @Test
    fun aVehicleTakenMeanwhileShowsTheServersUnavailableMessage() {
        riderWithAPass()
        standAt("birkelunden")
        val (_, map) = mainScreen()
        tap(tapStation(map, "birkelunden").requireView(), "0006")
        val (details, window) = vehicleDetails(map)
        backend.setVehicleStatus("vehicle-6", "in_use")

        tap(window, app.getString(R.string.unlock_vehicle))

        val message = graph.systemMetadataRepositoryProvider.get().metadata.gestalt
            .form(details.viewModel.resourcesProvider, Gestalt.TranslationId.PLATFORM_ERROR_VEHICLE_NO_LONGER_AVAILABLE)
        assertTrue(message.isNotBlank())
        val dialog = await { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        assertEquals(message, dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals(TripId(""), runBlocking { api.getActiveTripId() })
        backend.setVehicleStatus("vehicle-6", "available")
    }

    /** The station's vehicles taken meanwhile: its button's start is refused with the server's message, and no trip. */
    @Test
    fun aStationWhoseVehiclesWereTakenShowsTheServersMessage() {
        riderWithAPass()
        val (_, map) = mainScreen()
        val station = tapStation(map, "aker-brygge")
        val taken = listOf("vehicle-4", "vehicle-5")
        taken.forEach { backend.setVehicleStatus(it, "in_use") }
        try {
            tap(station.requireView(), app.getString(R.string.unlock_vehicle))

            val message = graph.systemMetadataRepositoryProvider.get().metadata.gestalt
                .form(station.tripViewModel.resourcesProvider, Gestalt.TranslationId.PLATFORM_ERROR_NO_AVAILABLE_VEHICLES)
            assertTrue(message.isNotBlank())
            val dialog = await { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
            showWindow(dialog.window!!.decorView, "station-start-refused")
            assertEquals(message, dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
            assertEquals(null, graph.tripRepositoryProvider.get().currentTrip)
        } finally {
            taken.forEach { backend.setVehicleStatus(it, "available") }
        }
    }

    /** A pass ordered but not paid (the billing check stays in force): the vehicle's Unlock is off, with the code's message, and no trip starts. */
    @Test
    fun aPassOrderedButNotPaidStartsNoTrip() {
        pickSystem("testby")
        backend.addUser(phone, "testby")
        signIn(phone)
        inApp {
            api.placeSubscriptionOrder("day-pass")
            app.userRepository.syncCurrentUser()
        }
        synced()
        val (_, map) = mainScreen()

        tap(tapVehicle(map, "vehicle-7").requireView())
        val (_, window) = vehicleDetails(map)

        val shown = showWindow(window, "vehicle-details-unpaid-pass")
        assertTrue(app.getString(R.string.vehicle_category_not_included) in shown)
        assertFalse(shownViews(window).first { word(it) == app.getString(R.string.unlock_vehicle) }.isEnabled)
        assertEquals(TripId(""), runBlocking { api.getActiveTripId() })
    }
}
