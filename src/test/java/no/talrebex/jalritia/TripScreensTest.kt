package no.talrebex.jalritia

import android.content.DialogInterface
import android.view.View
import android.widget.Button
import androidx.databinding.DataBindingUtil
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.trip.TripControlsSheetFragment
import app.trip.TripFragment
import app.trip.TripViewFragment
import app.ui.binding.TripFragmentBinding
import app.ui.binding.TripSummaryBinding
import java.util.UUID
import java.util.concurrent.Executors
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import no.talrebex.jalritia.model.Trip
import no.talrebex.jalritia.model.TripId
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
 * The ongoing trip screen (TripViewFragment over the main screen): the banner and details while
 * the trip runs, following it as it changes on the server, pause, resume and end from its
 * buttons, and the ended trip's summary with its cost, payment document and rating.
 */
@RunWith(RobolectricTestRunner::class)
class TripScreensTest : StartApp() {
    companion object {
        var vehicleId: String? = null
    }

    private val api get() = graph.jalritiaApiProvider.get()
    private val trips get() = graph.tripRepositoryProvider.get()

    /** Starts a trip (on the same vehicle each time), stored as the app keeps it. */
    private fun start(): Trip = runBlocking {
        api.getActiveTripId().value.takeIf { it.isNotEmpty() }?.let { api.endTrip(TripId(it), UnknownUserLocation) }
        val id = vehicleId ?: api.getDockGroupVehicles("jernbanetorget").first().id.also { vehicleId = it }
        api.startTrip("day-pass", id, UnknownUserLocation).also { trips.updateTrip(it) }
    }

    /** The trip screen the main screen shows over its map. */
    private fun tripScreen(): TripViewFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        return activity.supportFragmentManager.findFragmentById(R.id.fullscreenFragment) as TripViewFragment
    }

    private fun banner(screen: TripViewFragment) =
        await { screen.childFragmentManager.findFragmentByTag(TripViewFragment.TAG_BANNER)?.takeIf { it.view != null } as TripFragment? }

    private fun bannerBinding(screen: TripViewFragment): TripFragmentBinding = DataBindingUtil.getBinding(banner(screen).requireView())!!

    private fun summary(screen: TripViewFragment): View = await {
        screen.childFragmentManager.findFragmentByTag(TripViewFragment.TAG_STATE)
            ?.childFragmentManager?.findFragmentByTag(TripViewFragment.TAG_SUMMARY)?.view
    }

    /** The trip's sheet, opened by tapping the banner. */
    private fun sheet(screen: TripViewFragment): TripControlsSheetFragment {
        banner(screen).requireView().performClick()
        return await {
            screen.childFragmentManager.findFragmentByTag(TripControlsSheetFragment.TAG)?.takeIf { it.view != null } as TripControlsSheetFragment?
        }
    }

    /** One run of the trip polling worker, as WorkManager runs it through the app's worker factory. */
    private fun poll(tripId: TripId) {
        val params = WorkerParameters(
            UUID.randomUUID(), Data.Builder().putString("TripId", tripId.value).build(), emptyList(),
            WorkerParameters.RuntimeExtras(), 1, 0, Executors.newSingleThreadExecutor(),
            WorkManagerTaskExecutor(Executors.newSingleThreadExecutor()), app.workerFactory,
            ProgressUpdater { _, _, _ -> error("No progress") }, ForegroundUpdater { _, _, _ -> error("No foreground") }
        )
        val worker = app.workerFactory.createWorker(app, TripPollingWorker::class.java.name, params) as TripPollingWorker
        assertEquals(ListenableWorker.Result.success(), runBlocking { worker.doWork() })
    }

    @Test
    fun theScreenFollowsTheTripPausedAndResumedOnTheServer() {
        pickSystem("testby")
        signIn("+4799999999")
        val trip = start()
        val screen = tripScreen()
        await { bannerBinding(screen).primaryActionButton.text.takeIf { it == app.getString(R.string.trip_action_pause) } }

        runBlocking { api.pauseTrip(trip.id) }
        poll(trip.id)

        val paused = await { texts(banner(screen).requireView()).takeIf { app.getString(R.string.pause_ongoing_title) in it } }
        assertTrue(app.getString(R.string.pause_ongoing_message) in paused)

        runBlocking { api.resumeTrip(trip.id, UnknownUserLocation) }
        poll(trip.id)

        await { bannerBinding(screen).primaryActionButton.text.takeIf { it == app.getString(R.string.trip_action_pause) } }
    }

    @Test
    fun endingFromTheBannerWarnsThenShowsTheSummaryWithCostAndPaymentDocument() {
        pickSystem("testby")
        signIn("+4799999999")
        val trip = start()
        val screen = tripScreen()
        val binding = bannerBinding(screen)
        await { binding.secondaryActionButton.takeIf { it.isShown && it.isEnabled } }

        binding.secondaryActionButton.performClick()
        val warning = await { banner(screen).dialog?.takeIf { it.isShowing } }
        warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        val view = summary(screen)
        assertEquals(Trip.TripStatus.COMPLETED, trips.currentTrip!!.tripStatus)
        // The stand-in bills each started minute: the one line and the total are the same.
        val lines = await { texts(view).takeIf { "Trip, 1 min" in it } }
        val amount = lines[lines.indexOf("Trip, 1 min") + 1]
        val total = DataBindingUtil.getBinding<TripSummaryBinding>(view)!!.headerText.text.toString()
        assertEquals(amount, total)
        assertTrue(total.contains("2"))
        assertTrue(lines.contains(app.getString(R.string.verifying_payment)))
        assertEquals(trip.id, trips.currentTrip!!.id)
    }

    @Test
    fun theSummarySendsTheRatingAndCloseClearsTheTrip() {
        pickSystem("testby")
        signIn("+4799999999")
        val trip = start()
        runBlocking { trips.updateTrip(api.endTrip(trip.id, UnknownUserLocation)) }
        val screen = tripScreen()
        val binding = DataBindingUtil.getBinding<TripSummaryBinding>(summary(screen))!!
        await { binding.viewModel?.trip }

        binding.statusIconThree.performClick()

        assertEquals(3, await { backend.tripRating(trip.id.value) })
        binding.primaryButton.performClick()
        // The ended trip is cleared, and the summary with it.
        await { Unit.takeIf { screen.childFragmentManager.findFragmentByTag(TripViewFragment.TAG_STATE) == null } }
        assertEquals(null, trips.tripState.value)
    }

    @Test
    fun pauseShowsThePrePauseInfoThenPausesOnTheServerTheSheetUnlocksAndClosesWhenTheTripEnds() {
        pickSystem("testby")
        signIn("+4799999999")
        val trip = start()
        val screen = tripScreen()
        val binding = bannerBinding(screen)
        await { binding.primaryActionButton.takeIf { it.isEnabled && it.text == app.getString(R.string.trip_action_pause) } }

        binding.primaryActionButton.performClick()
        val info = await { banner(screen).dialog?.takeIf { it.isShowing } }
        assertTrue(texts(info.window!!.decorView).contains(app.getString(R.string.pre_pause_info_title)))
        info.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        await { trips.currentTrip?.takeIf { it.tripStatus == Trip.TripStatus.ON_HOLD } }
        assertEquals(Trip.TripStatus.ON_HOLD, runBlocking { api.getTrip(graph.systemIdRepositoryProvider.get().systemId, trip.id) }.tripStatus)
        await { texts(banner(screen).requireView()).takeIf { app.getString(R.string.pause_ongoing_title) in it } }

        // The banner opens the trip's sheet, whose action button unlocks the paused trip.
        val primary = sheet(screen).requireView().findViewById<Button>(R.id.tripPrimaryActionButton)
        await { primary.takeIf { it.isEnabled && it.text == app.getString(R.string.unlock_bike) } }
        primary.performClick()

        await { trips.currentTrip?.takeIf { it.tripStatus == Trip.TripStatus.IN_PROGRESS } }
        assertEquals(trip.id, trips.currentTrip!!.id)
        await { primary.takeIf { it.text == app.getString(R.string.trip_action_pause) } }
        // Ended on the server, stored as the trip's polling stores it: the sheet closes, the summary shows.
        val ended = runBlocking { api.endTrip(trip.id, UnknownUserLocation) }
        screen.tripViewModel.viewModelScope.launch { trips.updateTrip(ended) }
        await { Unit.takeIf { screen.childFragmentManager.findFragmentByTag(TripControlsSheetFragment.TAG) == null } }
        summary(screen)
    }

    @Test
    fun extraMinutesAreShownInTheDetailsAndAPausedTripsRefusalIsShown() {
        pickSystem("testby")
        signIn("+4799999999")
        val trip = start()
        val screen = tripScreen()
        val details = sheet(screen).childFragmentManager.findFragmentByTag(TripControlsSheetFragment.TAG_DETAILS)!!.requireView()
        val ask = details.findViewById<Button>(R.id.tripDetailsExtraTimeButton)
        await { ask.takeIf { it.isShown } }

        ask.performClick()

        await { texts(details).takeIf { "+15 min" in it } }
        runBlocking { trips.updateTrip(api.pauseTrip(trip.id)) }
        await { ask.takeIf { !it.isShown } }
        runBlocking { screen.tripViewModel.requestExtraTime() }
        val refusal = await { banner(screen).dialog?.takeIf { it.isShowing } }
        assertTrue(texts(refusal.window!!.decorView).contains("Trip ${trip.id.value} is not under way"))
    }
}
