package no.talrebex.jalritia

import android.Manifest
import android.app.NotificationManager
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import no.talrebex.jalritia.model.Trip
import no.talrebex.jalritia.model.TripFetchType
import no.talrebex.jalritia.model.TripId
import no.talrebex.jalritia.model.UnknownUserLocation
import no.talrebex.jalritia.workers.TripPollingWorker
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The rules of one poll of the trip (TripPollingWorker, as the trip's polling enqueues it) that no
 * screen shows: the poll of a trip ended on the server while the app is in the background, and a
 * request without a trip id. The polling itself is tried through the screens (TripScreensTest).
 */
@RunWith(RobolectricTestRunner::class)
class TripsTest : StartApp() {
    private val api get() = graph.jalritiaApiProvider.get()

    /** Starts a trip on a vehicle from Jernbanetorget, stored as the app keeps it. */
    private fun start(): Trip = inApp {
        api.getActiveTripId().value.takeIf { it.isNotEmpty() }?.let { api.endTrip(TripId(it), UnknownUserLocation) }
        api.startTrip("day-pass", api.getDockGroupVehicles("jernbanetorget").first().id, UnknownUserLocation)
            .also { graph.tripRepositoryProvider.get().updateTrip(it) }
    }

    /** One run of the trip polling worker with tripId and fetchType, built through the app's worker factory. */
    private fun poll(tripId: String?, fetchType: TripFetchType?): ListenableWorker.Result {
        val input = Data.Builder().putString("TripId", tripId).putString("TripFetchType", fetchType?.name).build()
        val params = WorkerParameters(
            UUID.randomUUID(), input, emptyList(),
            WorkerParameters.RuntimeExtras(), 1, 0, Executors.newSingleThreadExecutor(),
            WorkManagerTaskExecutor(Executors.newSingleThreadExecutor()), app.workerFactory,
            ProgressUpdater { _, _, _ -> error("No progress") }, ForegroundUpdater { _, _, _ -> error("No foreground") }
        )
        val worker = app.workerFactory.createWorker(app, TripPollingWorker::class.java.name, params) as TripPollingWorker
        return inApp { worker.doWork() }
    }

    @Test
    fun aPollOfATripEndedOnTheServerStoresItEndedAndTellsTheRiderInTheBackground() {
        pickSystem("testby")
        signIn("+4799999999")
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val trip = start()
        runBlocking { api.endTrip(trip.id, UnknownUserLocation) }

        assertEquals(ListenableWorker.Result.success(), poll(trip.id.value, trip.getTripFetchType()))

        assertEquals(Trip.TripStatus.COMPLETED, graph.tripRepositoryProvider.get().currentTrip!!.tripStatus)
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(-82702510)
        assertEquals("inurba-rouen-trip-important", notification.channelId)
    }

    @Test
    fun pollingWithoutATripIdFails() {
        pickSystem("testby")

        assertEquals(ListenableWorker.Result.failure(), poll(null, null))
    }
}
