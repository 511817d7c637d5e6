package no.talrebex.jalritia

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.trip.TripFragment
import app.trip.TripIllustrationFragment
import app.trip.TripPhysicalDockActionFragment
import app.trip.TripStartingFragment
import app.trip.TripViewFragment
import app.ui.binding.TripPhysicalDockActionBinding
import app.ui.binding.TripStateDockActionBinding
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import no.talrebex.jalritia.model.Trip
import no.talrebex.jalritia.model.UnknownUserLocation
import no.talrebex.jalritia.ui.main.MainActivity
import no.talrebex.jalritia.workers.TripPollingWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The trip state pages over the main screen, following the trip's status on the server as the
 * trip polling picks it up: starting, physical dock action, illustration and virtual dock action.
 */
@RunWith(RobolectricTestRunner::class)
class TripStateTest : StartApp() {
    private val api get() = graph.jalritiaApiProvider.get()
    private val trips get() = graph.tripRepositoryProvider.get()

    /** Signs the rider phone in and starts a trip on the free vehicle vehicleId, as the app stores it. */
    private fun start(phone: String, vehicleId: String): Trip = runBlocking {
        pickSystem("testby")
        backend.addUser(phone, "testby")
        signIn(phone)
        api.startTrip("day-pass", vehicleId, UnknownUserLocation).also { trips.updateTrip(it) }
    }

    /** The server moves the trip to userVehicleState; one run of the trip polling worker brings it in. */
    private fun move(trip: Trip, userVehicleState: String) {
        backend.setTripState(trip.id.value, userVehicleState)
        val params = WorkerParameters(
            UUID.randomUUID(), Data.Builder().putString("TripId", trip.id.value).build(), emptyList(),
            WorkerParameters.RuntimeExtras(), 1, 0, Executors.newSingleThreadExecutor(),
            WorkManagerTaskExecutor(Executors.newSingleThreadExecutor()), app.workerFactory,
            ProgressUpdater { _, _, _ -> error("No progress") }, ForegroundUpdater { _, _, _ -> error("No foreground") }
        )
        val worker = app.workerFactory.createWorker(app, TripPollingWorker::class.java.name, params) as TripPollingWorker
        assertEquals(ListenableWorker.Result.success(), runBlocking { worker.doWork() })
    }

    private fun tripScreen(): TripViewFragment =
        Robolectric.buildActivity(MainActivity::class.java).setup().get()
            .supportFragmentManager.findFragmentById(R.id.fullscreenFragment) as TripViewFragment

    private inline fun <reified T> shown(screen: TripViewFragment): View =
        await { screen.childFragmentManager.fragments.firstOrNull { it is T && it.view != null }?.view }

    @Test
    fun aStartedTripTalksToTheVehicleUntilItIsTakenThenShowsTheBanner() {
        val trip = start("+4791000001", "vehicle-1")
        move(trip, "AWAITING_VEHICLE_UNLOCK")
        val screen = tripScreen()

        assertTrue(app.getString(R.string.vehicle_operation_talking_to_bike) in texts(shown<TripStartingFragment>(screen)))

        move(trip, "IN_PROGRESS")
        shown<TripFragment>(screen)
        assertEquals(null, screen.childFragmentManager.findFragmentByTag("TripStarting"))
    }

    @Test
    fun aDockWaitingForTheRiderAsksToPressItsButton() {
        val trip = start("+4791000002", "vehicle-2")
        val screen = tripScreen()
        move(trip, "AWAITING_UNLOCK_INTERACTION")

        val page = shown<TripPhysicalDockActionFragment>(screen)
        assertTrue(app.getString(R.string.unlock_procedure_broken_free) in await { texts(page).takeIf { it.isNotEmpty() } })
        assertTrue(DataBindingUtil.getBinding<TripPhysicalDockActionBinding>(page)!!.actionButton.isShown)
    }

    @Test
    fun aJammedBoltShowsTheUnlockFailedIllustration() {
        val trip = start("+4791000003", "vehicle-4")
        val screen = tripScreen()
        move(trip, "BOLT_JAM_DURING_OPENING")

        assertTrue(app.getString(R.string.unable_to_unlock) in texts(shown<TripIllustrationFragment>(screen)))
        assertEquals(null, screen.childFragmentManager.findFragmentByTag(TripViewFragment.TAG_BANNER))
    }

    @Test
    fun theEndedTripsVirtualDockPageOffersToHoldTheButton() {
        val trip = start("+4791000004", "vehicle-6")
        runBlocking { trips.updateTrip(api.endTrip(trip.id, UnknownUserLocation)) }
        val screen = tripScreen()

        val page = await { screen.childFragmentManager.findFragmentByTag(TripViewFragment.TAG_STATE)?.view }
        val binding = DataBindingUtil.getBinding<TripStateDockActionBinding>(page)!!
        await { binding.actionButton.takeIf { it.isShown } }
        assertTrue(app.getString(R.string.hold_the_button_on_bike_to_unlock) in texts(page))
    }
}
