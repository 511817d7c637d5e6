package no.talrebex.jalritia

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ProgressUpdater
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.jalritia.state.ViewModelFactoryProvider2
import no.talrebex.jalritia.model.CustomDamageType
import no.talrebex.jalritia.model.PredefinedDamageType
import no.talrebex.jalritia.ui.melnotix.MelnoTixViewModel
import java.util.UUID
import java.util.concurrent.Executors
import no.talrebex.jalritia.workers.TripPollingWorker
import org.robolectric.Shadows.shadowOf
import app.trip.OpenFullScreenErrorEvent
import app.trip.endVirtualTrip
import app.trip.newMessageId
import app.trip.rateTrip
import common.BindingValue
import kotlinx.coroutines.runBlocking
import no.talrebex.jalritia.model.Trip
import no.talrebex.jalritia.model.TripId
import no.talrebex.jalritia.model.UnknownUserLocation
import no.talrebex.jalritia.ui.trip.TripStateSummaryViewModel
import no.talrebex.jalritia.ui.trip.TripViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The ongoing trip, its end and its summary, the view models built by the graph's factory. */
@RunWith(RobolectricTestRunner::class)
class TripsTest : StartApp() {
    companion object {
        var vehicleId: String? = null
    }

    private val api get() = graph.jalritiaApiProvider.get()

    private fun trip() = ViewModelFactoryProvider2(graph, null, 49).get() as TripViewModel

    private fun summary() = ViewModelFactoryProvider2(graph, null, 47).get() as TripStateSummaryViewModel

    /** Starts a trip, always on the same vehicle (first taken from its station), stored as the app keeps it. */
    private fun start(): Trip = runBlocking {
        api.getActiveTripId().value.takeIf { it.isNotEmpty() }?.let { api.endTrip(TripId(it), UnknownUserLocation) }
        val id = vehicleId ?: api.getDockGroupVehicles("jernbanetorget").first().id.also { vehicleId = it }
        api.startTrip("day-pass", id, UnknownUserLocation).also { graph.tripRepositoryProvider.get().updateTrip(it) }
    }

    /** One run of the trip polling worker WorkManager builds through the app's worker factory. */
    private fun poll(tripId: String?): ListenableWorker.Result {
        val params = WorkerParameters(
            UUID.randomUUID(), Data.Builder().putString("TripId", tripId).build(), emptyList(),
            WorkerParameters.RuntimeExtras(), 1, 0, Executors.newSingleThreadExecutor(),
            WorkManagerTaskExecutor(Executors.newSingleThreadExecutor()), app.workerFactory,
            ProgressUpdater { _, _, _ -> error("No progress") }, ForegroundUpdater { _, _, _ -> error("No foreground") }
        )
        val worker = app.workerFactory.createWorker(app, TripPollingWorker::class.java.name, params) as TripPollingWorker
        return runBlocking { worker.doWork() }
    }

    @Test
    fun pollingStoresTheTripAndShowsItInTheOngoingNotification() {
        pickSystem("testby")
        signIn("+4799999999")
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val trip = start()

        assertEquals(ListenableWorker.Result.success(), poll(trip.id.value))

        assertEquals(trip.id, graph.tripRepositoryProvider.get().currentTrip!!.id)
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(-451396949)
        assertEquals("inurba-rouen-trip-ongoing", notification.channelId)
        assertEquals(app.getString(R.string.bike_unlocked), notification.extras.getString(Notification.EXTRA_TITLE))
    }

    @Test
    fun pollingATripEndedOnTheServerStoresItEnded() {
        pickSystem("testby")
        signIn("+4799999999")
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val trip = start()
        runBlocking { api.endTrip(trip.id, UnknownUserLocation) }

        assertEquals(ListenableWorker.Result.success(), poll(trip.id.value))

        assertEquals(Trip.TripStatus.COMPLETED, graph.tripRepositoryProvider.get().currentTrip!!.tripStatus)
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(-82702510)
        assertEquals("inurba-rouen-trip-important", notification.channelId)
    }

    @Test
    fun pollingWithoutATripIdFails() {
        pickSystem("testby")

        assertEquals(ListenableWorker.Result.failure(), poll(null))
    }

    @Test
    fun endingAtAStationWithNoFreeDockShowsTheServersMessageThenAFreeOneStoresTheEndedTrip() {
        pickSystem("testby")
        signIn("+4799999999")
        start()
        val viewModel = trip()

        runBlocking { viewModel.endVirtualTrip("jernbanetorget", UnknownUserLocation, null) }
        assertEquals(OpenFullScreenErrorEvent(BindingValue(text = "No free virtual dock at jernbanetorget")), viewModel.actionEvents.value)

        runBlocking { viewModel.endVirtualTrip("birkelunden", UnknownUserLocation, null) }
        val stored = graph.tripRepositoryProvider.get().currentTrip!!
        assertEquals(Trip.TripStatus.COMPLETED, stored.tripStatus)
        assertEquals("birkelunden", stored.endStationId)
    }

    @Test
    fun theBannerFollowsTheTripThroughExtraMinutesPauseAndUnlock() {
        pickSystem("testby")
        signIn("+4799999999")
        val trip = start()
        val viewModel = trip()
        viewModel.tripUiState.observeForever {}
        val stored = graph.tripRepositoryProvider.get()
        await { viewModel.tripUiState.value?.tripPrimaryActionButtonText?.takeIf { it == BindingValue(R.string.trip_action_pause) } }

        runBlocking { viewModel.requestExtraTime() }
        assertEquals(15L, stored.currentTrip!!.lastKnownExtraTime!!.duration.inWholeMinutes)
        assertEquals("+15 min", await { viewModel.unlockUiState.value?.takeIf { it.isExtraTimeVisible }?.extraTimeLeftText })

        runBlocking { viewModel.pauseTrip() }

        assertEquals(Trip.TripStatus.ON_HOLD, stored.currentTrip!!.tripStatus)
        await { viewModel.unlockUiState.value?.title?.takeIf { it == app.getString(R.string.pause_ongoing_title) } }
        assertEquals(BindingValue(R.string.unlock_bike), viewModel.tripUiState.value!!.tripPrimaryActionButtonText)
        // A paused trip gets no extra minutes: the server's refusal is shown.
        runBlocking { viewModel.requestExtraTime() }
        assertEquals(OpenFullScreenErrorEvent(BindingValue(text = "Trip ${trip.id.value} is not under way")), viewModel.actionEvents.value)

        runBlocking { viewModel.unlockTrip(UnknownUserLocation, stored.newMessageId()) }

        assertEquals(Trip.TripStatus.IN_PROGRESS, stored.currentTrip!!.tripStatus)
        assertEquals(trip.id, stored.currentTrip!!.id)
        assertEquals(false, viewModel.isUnlockRequested.value)
    }

    @Test
    fun endedTripShowsItsSummaryAndTakesARating() {
        pickSystem("testby")
        signIn("+4799999999")
        val ongoing = start()
        val closing = summary()
        // A trip not ended yet has no summary: the screen closes.
        runBlocking { closing.loadSummary(ongoing.id) }
        assertEquals(true, closing.completionEvent.value)
        val ended = runBlocking { api.endTrip(ongoing.id, UnknownUserLocation) }
        val viewModel = summary()
        viewModel.signalBars.observeForever {}

        runBlocking { viewModel.loadSummary(ended.id) }
        assertTrue(viewModel.hasDuration.value!!)
        assertEquals(app.getString(R.string.unknown_destination), viewModel.routeText.value!!.end.substringAfter(' '))

        runBlocking { viewModel.rateTrip(4) }
        assertEquals(R.string.trip_rating_info_rated, viewModel.signalBars.value!!.infoText)
        assertTrue(viewModel.signalBars.value!!.infoTextVisible)
    }

    @Test
    fun aDamageReportCanBeSentOnceADamageIsPickedOrDescribed() {
        pickSystem("testby")
        val vehicle = runBlocking { api.getDockGroupVehicles("aker-brygge").first() }
        val viewModel = ViewModelFactoryProvider2(graph, null, 34).get() as MelnoTixViewModel

        runBlocking { viewModel.fetchDamageTypes(vehicle.id) }
        assertEquals(listOf("Brakes", "Chain", "Lights", "Tyres"), viewModel.viewStateLiveData.value!!.damageTypesList.map { it.description })
        assertEquals(false, viewModel.viewStateLiveData.value!!.isMelnoTixButtonEnabled)

        viewModel.selectDamageType("chain") { if (it.id == "chain") PredefinedDamageType(it.id, it.description, true) else it }
        assertEquals(true, viewModel.viewStateLiveData.value!!.isMelnoTixButtonEnabled)

        viewModel.selectDamageType("chain") { if (it.id == "chain") PredefinedDamageType(it.id, it.description, false) else it }
        viewModel.registerDamageType("CUSTOM_DAMAGE_TYPE") {}
        viewModel.selectDamageType("CUSTOM_DAMAGE_TYPE") { if (it is CustomDamageType) CustomDamageType(it.id, "Bent pedal") else it }
        assertEquals(true, viewModel.viewStateLiveData.value!!.isMelnoTixButtonEnabled)
        assertEquals("Bent pedal", viewModel.getDamageDescription())
    }
}
