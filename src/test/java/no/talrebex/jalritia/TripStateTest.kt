/*
 * Drives the trip pages of the main screen under Robolectric through the trip's states on the test
 * server. Each test signs in a rider of its own in testby, starts a trip through the app's API and
 * stores it in the trip repository, then opens the main screen and takes the TripViewFragment from
 * its fullscreen slot. The backend then moves the trip's state, the trip's polling carries it into
 * the repository, and TripViewFragment swaps its child pages, found here by type or by a tag. The
 * assertions read the shown texts, the server's own trip and the repository's trip state.
 */
package no.talrebex.jalritia

import android.Manifest
import android.app.NotificationManager
import android.view.View
import androidx.databinding.DataBindingUtil
import app.trip.TripFragment
import app.trip.TripIllustrationFragment
import app.trip.TripPhysicalDockActionFragment
import app.trip.TripStartingFragment
import app.trip.TripStateFragment
import app.trip.TripViewFragment
import app.ui.binding.TripPhysicalDockActionBinding
import app.ui.binding.TripStateDockActionBinding
import kotlinx.coroutines.runBlocking
import no.talrebex.jalritia.model.DefinedUserLocation
import no.talrebex.jalritia.model.Trip
import no.talrebex.jalritia.model.UnknownUserLocation
import no.talrebex.jalritia.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The trip state pages over the main screen, following the trip's status on the server as the
 * trip's polling picks it up: starting, physical dock action, illustration, and the page of a trip
 * from a virtual dock, which ends it there, pauses it or closes it.
 */
@RunWith(RobolectricTestRunner::class)
class TripStateTest : StartApp() {
    /** The trip's polling runs its workers in this test's app. */
    @Before
    fun pollInThisApp() = workManagerForThisApp()

    /**
     * A getter, not a stored value: each read asks the graph's provider again when it is used.
     */
    private val api get() = graph.jalritiaApiProvider.get()
    private val trips get() = graph.tripRepositoryProvider.get()

    /** Signs the rider phone in and starts a trip on the free vehicle vehicleId, as the app stores it. */
    private fun start(phone: String, vehicleId: String): Trip {
        // The system is picked before the user is added in that same system and signed in, so
        // startTrip runs as this rider.
        pickSystem("testby")
        backend.addUser(phone, "testby")
        signIn(phone)
        // Stored with updateTrip at once, so the repository holds the trip before any polling; the
        // returned id is what the tests hand to setTripState and getTrip.
        return inApp { api.startTrip("day-pass", vehicleId, UnknownUserLocation).also { trips.updateTrip(it) } }
    }

    /** The main screen, from the launcher. */
    private fun main(): MainActivity = follow(launch()) as MainActivity

    /**
     * Cast without waiting: the fullscreen slot must already hold a TripViewFragment when main()
     * returns, or the cast throws.
     */
    private fun tripScreen(activity: MainActivity): TripViewFragment =
        activity.supportFragmentManager.findFragmentById(R.id.fullscreenFragment) as TripViewFragment

    /**
     * The reified T lets the type check run on the child fragments; await keeps trying until a
     * page of type T has its view, and the first such page wins.
     */
    private inline fun <reified T> shown(screen: TripViewFragment): View =
        await { screen.childFragmentManager.fragments.firstOrNull { it is T && it.view != null }?.view }

    /**
     * The state is set before the screen opens, so the first page it shows is the starting one.
     */
    @Test
    fun aStartedTripTalksToTheVehicleUntilItIsTakenThenShowsTheBanner() {
        val trip = start("+4791000001", "vehicle-1")
        backend.setTripState(trip.id.value, "AWAITING_VEHICLE_UNLOCK")
        val activity = main()
        val screen = tripScreen(activity)

        val page = shown<TripStartingFragment>(screen)
        // Waits for the talking-to-bike line, whose texts also carry the station name checked
        // next.
        val lines = await { texts(page).takeIf { app.getString(R.string.vehicle_operation_talking_to_bike) in it } }
        assertTrue("Jernbanetorget" in lines)
        show(activity, "trip-starting")

        backend.setTripState(trip.id.value, "IN_PROGRESS")
        shown<TripFragment>(screen)
        // Checked once TripFragment has a view: the starting page has been removed from the child
        // fragments, not merely covered.
        assertEquals(null, screen.childFragmentManager.findFragmentByTag("TripStarting"))
    }

    @Test
    fun aDockWaitingForTheRiderAsksToPressItsButtonThenTheTripGoesOn() {
        // Here the state changes after the screen is open, so the dock page can only come in
        // through polling.
        val trip = start("+4791000002", "vehicle-2")
        val activity = main()
        val screen = tripScreen(activity)
        backend.setTripState(trip.id.value, "AWAITING_UNLOCK_INTERACTION")

        val page = shown<TripPhysicalDockActionFragment>(screen)
        assertTrue(app.getString(R.string.unlock_procedure_broken_free) in await { texts(page).takeIf { it.isNotEmpty() } })
        show(activity, "trip-physical-dock")
        // The server is moved on before the tap, so after the button the next state read is the
        // ongoing trip.
        backend.setTripState(trip.id.value, "IN_PROGRESS")
        // The page's data binding reaches its action button directly, without matching a text.
        tap(DataBindingUtil.getBinding<TripPhysicalDockActionBinding>(page)!!.actionButton)

        shown<TripFragment>(screen)
    }

    @Test
    fun aJammedBoltShowsTheUnlockFailedIllustrationWhoseTryAgainUnlocksTheVehicle() {
        val trip = start("+4791000003", "vehicle-4")
        val activity = main()
        val screen = tripScreen(activity)
        // Set after the screen opens, like the dock test, so the failed-unlock page comes through
        // polling.
        backend.setTripState(trip.id.value, "BOLT_JAM_DURING_OPENING")

        val page = shown<TripIllustrationFragment>(screen)
        assertTrue(app.getString(R.string.unable_to_unlock) in texts(page))
        // No banner shows while the unlock has failed.
        assertEquals(null, screen.childFragmentManager.findFragmentByTag(TripViewFragment.TAG_BANNER))
        show(activity, "trip-unlock-failed")

        // Try again asks the vehicle to unlock again: the dock lets it go, and the trip goes on.
        tap(page, app.getString(R.string.action_try_again))

        shown<TripFragment>(screen)
        // Read from the server with the current system id: the retry reached the trip itself, not
        // just the screen.
        assertEquals(Trip.TripStatus.IN_PROGRESS, runBlocking { api.getTrip(graph.systemIdRepositoryProvider.get().systemId, trip.id) }.tripStatus)
    }

    @Test
    fun aTripFromAVirtualDockEndsWhereTheRiderIsAfterARefusalThenItsSummaryCloses() {
        val trip = start("+4791000004", "vehicle-5")
        // Without this permission the ongoing trip's notification could not be posted, and the
        // wait below would not end.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val activity = main()
        val screen = tripScreen(activity)
        val page = shown<TripStateFragment>(screen)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // The notification is read by its id; its going away later shows the end reached the app.
        await { notifications.getNotification(-451396949) }
        // The header names the start station once the stations are there.
        val lines = await { texts(page).takeIf { app.getString(R.string.hold_the_button_on_bike_to_unlock) in it && "Aker Brygge" in it } }
        assertTrue("0005" in lines)
        show(activity, "trip-virtual-dock")
        // The rider has ridden to Birkelunden and stands within its lock fence.
        graph.provideUserLocationHolderProvider.get().locationState.value =
            DefinedUserLocation(49.4583, 1.1098, 0.0, 5.0, System.currentTimeMillis(), false)
        // No virtual place is free there: the server refuses, and the page says why.
        backend.setVirtualCapacity("birkelunden", 0)

        // The page is reached through the activity, by the button's text.
        activity.tap(app.getString(R.string.trip_end_here))

        // A virtual-dock page's tag is TAG_VIRTUAL_DOCK followed by the trip status, so the
        // ONGOING page holds the refusal dialog.
        val refusal = await { (screen.childFragmentManager.findFragmentByTag(TripViewFragment.TAG_VIRTUAL_DOCK + Trip.TripStatus.ONGOING) as TripStateFragment).dialog?.takeIf { it.isShowing } }
        // This message is the backend's own text, not one of the app's strings.
        assertTrue("No free virtual dock at birkelunden" in texts(refusal.window!!.decorView))
        tap(refusal.window!!.decorView, app.getString(R.string.ok))
        // Capacity comes back before the second tap, so the same end at the same place now
        // succeeds.
        backend.setVirtualCapacity("birkelunden", 10)

        activity.tap(app.getString(R.string.trip_end_here))

        // The summary is a child of the state page, so the state page is awaited first and its own
        // fragments searched.
        val state = await { screen.childFragmentManager.findFragmentByTag(TripViewFragment.TAG_STATE)?.takeIf { it.view != null } }
        await { state.childFragmentManager.findFragmentByTag(TripViewFragment.TAG_SUMMARY)?.view }
        val ended = runBlocking { api.getTrip(graph.systemIdRepositoryProvider.get().systemId, trip.id) }
        assertEquals(Trip.TripStatus.COMPLETED, ended.tripStatus)
        // The trip ended at the station the rider stands in, not where it started.
        assertEquals("birkelunden", ended.endStationId)
        // Ended in the app: the ongoing trip's notification goes.
        await { Unit.takeIf { notifications.getNotification(-451396949) == null } }
        // Closing the summary removes the state page and clears the repository's trip state.
        tap(state.requireView().findViewById(R.id.tripStateCloseButton))
        await { Unit.takeIf { screen.childFragmentManager.findFragmentByTag(TripViewFragment.TAG_STATE) == null } }
        assertEquals(null, trips.tripState.value)
    }

    @Test
    fun aVehicleInAVirtualDockIsPickedUpThenTheTripPausesFromItsPage() {
        val trip = start("+4791000005", "vehicle-6")
        backend.setTripState(trip.id.value, "AWAITING_UNLOCK_INTERACTION")
        val activity = main()
        val screen = tripScreen(activity)
        // Waiting to be picked up: the page names the vehicle and offers no end.
        val ready = await { screen.childFragmentManager.findFragmentByTag(TripViewFragment.TAG_VIRTUAL_DOCK + Trip.TripStatus.READY)?.view }
        // The lines are read only once the vehicle's number shows, so the missing end button is
        // not just a page still drawing.
        assertTrue(await { texts(ready).takeIf { lines -> lines.any { "0006" in it } } }.none { it == app.getString(R.string.trip_end_here) })

        backend.setTripState(trip.id.value, "IN_PROGRESS")
        val ongoing = await { screen.childFragmentManager.findFragmentByTag(TripViewFragment.TAG_VIRTUAL_DOCK + Trip.TripStatus.ONGOING)?.view }
        await { texts(ongoing).takeIf { app.getString(R.string.trip_end_here) in it } }

        activity.tap(app.getString(R.string.trip_action_pause))

        // Paused, the trip shows its banner, with the pre-pause info over it.
        val banner = await { screen.childFragmentManager.fragments.firstOrNull { it is TripFragment && it.view != null } as TripFragment? }
        val info = await { banner.dialog?.takeIf { it.isShowing } }
        assertTrue(app.getString(R.string.pre_pause_info_title) in texts(info.window!!.decorView))
        // The pause reached the server: the trip is on hold there.
        assertEquals(Trip.TripStatus.ON_HOLD, runBlocking { api.getTrip(graph.systemIdRepositoryProvider.get().systemId, trip.id) }.tripStatus)
        await { texts(banner.requireView()).takeIf { app.getString(R.string.pause_ongoing_title) in it } }
    }

    @Test
    fun theEndedTripsPageNoLongerAsksToHoldTheButtonAndItsButtonClosesIt() {
        val trip = start("+4791000006", "vehicle-7")
        // Ended on the server and stored before the screen opens, so the screen starts on an ended
        // trip.
        inApp { trips.updateTrip(api.endTrip(trip.id, UnknownUserLocation)) }
        val activity = main()
        val screen = tripScreen(activity)

        val page = await { screen.childFragmentManager.findFragmentByTag(TripViewFragment.TAG_STATE)?.view }
        val binding = DataBindingUtil.getBinding<TripStateDockActionBinding>(page)!!
        // isShown waits until the button and all of its parents are visible.
        await { binding.actionButton.takeIf { it.isShown } }
        assertTrue(app.getString(R.string.hold_the_button_on_bike_to_unlock) !in texts(page))
        show(activity, "trip-ended-page")

        tap(binding.actionButton)

        await { Unit.takeIf { screen.childFragmentManager.findFragmentByTag(TripViewFragment.TAG_STATE) == null } }
        // Closing the ended trip's page leaves the repository with no trip state.
        assertEquals(null, trips.tripState.value)
    }

    @Test
    fun aTripWhosePaymentMethodsAllFailedOffersNoActionAtItsVirtualDock() {
        pickSystem("testby")
        backend.addUser("+4791000007", "testby")
        // Payments are declined between adding the rider and signing in, which start() cannot do,
        // so its steps are written out here.
        backend.declinePayments("+4791000007")
        signIn("+4791000007")
        val trip = inApp { api.startTrip("day-pass", "vehicle-5", UnknownUserLocation).also { trips.updateTrip(it) } }
        val activity = main()
        val screen = tripScreen(activity)

        // The status in the tag marks the page for a trip whose payment methods all failed.
        val page = await { screen.childFragmentManager.findFragmentByTag(TripViewFragment.TAG_VIRTUAL_DOCK + Trip.TripStatus.ONGOING_ALL_PAYMENT_METHODS_FAILED)?.view }
        val lines = await { texts(page).takeIf { "0005" in it && app.getString(R.string.hold_the_button_on_bike_to_unlock) in it } }
        assertTrue(app.getString(R.string.trip_end_here) !in lines)
        assertTrue(app.getString(R.string.trip_action_pause) !in lines)
        show(activity, "trip-virtual-dock-payment-failed")
        // The vehicle goes back to its station's virtual place for the other virtual dock trip here.
        runBlocking { api.endVirtualTrip(trip.id, "aker-brygge", UnknownUserLocation) }
    }
}
