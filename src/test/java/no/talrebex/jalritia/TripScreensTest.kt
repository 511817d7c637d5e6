package no.talrebex.jalritia

import android.Manifest
import android.app.NotificationManager
import android.content.DialogInterface
import android.view.View
import android.widget.Button
import androidx.databinding.DataBindingUtil
import app.trip.TripControlsSheetFragment
import app.trip.TripFragment
import app.trip.TripViewFragment
import app.ui.binding.TripFragmentBinding
import app.ui.binding.TripSummaryBinding
import kotlinx.coroutines.runBlocking
import no.talrebex.jalritia.model.Trip
import no.talrebex.jalritia.model.TripId
import no.talrebex.jalritia.model.UnknownUserLocation
import no.talrebex.jalritia.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The ongoing trip screen (TripViewFragment over the main screen): the banner and details while
 * the trip runs, following it as it changes on the server (the trip is polled while it lasts),
 * pause, resume, extra minutes and end from its buttons, and the ended trip's summary with its
 * cost, payment document and rating.
 */
@RunWith(RobolectricTestRunner::class)
class TripScreensTest : StartApp() {
    companion object {
        var vehicleId: String? = null
    }

    /** The trip's polling runs its workers in this test's app. */
    @Before
    fun pollInThisApp() = workManagerForThisApp()

    private val api get() = graph.jalritiaApiProvider.get()
    private val trips get() = graph.tripRepositoryProvider.get()

    /** The rider's trip under way (on the same vehicle each time, with a day pass bought first if [pass]), stored as the app keeps it. */
    private fun start(pass: Boolean = false): Trip {
        pickSystem("testby")
        signIn("+4799999999")
        return inApp {
            // The system's metadata (its currency), as the picker's sync gives it.
            app.synchroniser.sync()
            if (pass) backend.markPaid(api.placeSubscriptionOrder("day-pass").orderId)
            api.getActiveTripId().value.takeIf { it.isNotEmpty() }?.let { api.endTrip(TripId(it), UnknownUserLocation) }
            val id = vehicleId ?: api.getDockGroupVehicles("jernbanetorget").first().id.also { vehicleId = it }
            api.startTrip("day-pass", id, UnknownUserLocation).also { trips.updateTrip(it) }
        }
    }

    /** The trip screen the main screen, reached from the launcher, shows over its map. */
    private fun tripScreen(): TripViewFragment {
        val activity = follow(launch()) as MainActivity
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
        tap(banner(screen).requireView())
        return await {
            screen.childFragmentManager.findFragmentByTag(TripControlsSheetFragment.TAG)?.takeIf { it.view != null } as TripControlsSheetFragment?
        }
    }

    /** The texts under view, shown or not (a dialog that has closed). */
    private fun written(view: View): List<String> = when (view) {
        is android.widget.TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { written(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Saves what the window of root (the trip's sheet) shows as target/start/NAME.png. */
    private fun drawn(root: View, name: String) {
        val bitmap = android.graphics.Bitmap.createBitmap(root.width, root.height, android.graphics.Bitmap.Config.ARGB_8888)
        root.draw(android.graphics.Canvas(bitmap))
        java.io.File("target/start/$name.png").outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun pauseText() = app.getString(R.string.trip_action_pause)

    @Test
    fun theScreenAndTheNotificationFollowTheTripAsTheServerPausesAndResumesIt() {
        val trip = start()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val screen = tripScreen()
        await { bannerBinding(screen).primaryActionButton.text.takeIf { it == pauseText() } }
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        val ongoing = await { notifications.getNotification(-451396949) }
        assertEquals("inurba-rouen-trip-ongoing", ongoing.channelId)

        backend.setTripState(trip.id.value, "ON_HOLD")

        val paused = await { texts(banner(screen).requireView()).takeIf { app.getString(R.string.pause_ongoing_title) in it } }
        assertTrue(app.getString(R.string.pause_ongoing_message) in paused)
        await { notifications.getNotification(-451396949)?.takeIf { it.channelId == "inurba-rouen-trip-important" } }
        show(screen.requireActivity(), "trip-paused")

        backend.setTripState(trip.id.value, "IN_PROGRESS")

        await { bannerBinding(screen).primaryActionButton.text.takeIf { it == pauseText() } }
    }

    @Test
    fun endingFromTheBannerWarnsThenShowsTheSummaryWithCostAndPaymentDocument() {
        val trip = start(pass = true)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val screen = tripScreen()
        val binding = bannerBinding(screen)
        await { binding.secondaryActionButton.takeIf { it.isShown && it.isEnabled } }
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        await { notifications.getNotification(-451396949) }
        show(screen.requireActivity(), "trip-banner")

        tap(binding.secondaryActionButton)
        val warning = await { banner(screen).dialog?.takeIf { it.isShowing } }
        // The fee of the pass the rider held as the trip started (the stand-in's day pass).
        val fee = app.getString(R.string.free_floating_fee_warning, graph.currencyFormatterProvider.get().format(25.0))
        assertTrue(fee in written(warning.window!!.decorView))
        showWindow(warning.window!!.decorView, "trip-end-warning")
        tap(warning.getButton(DialogInterface.BUTTON_POSITIVE))

        val view = summary(screen)
        // Ended in the app: the ongoing trip's notification goes.
        await { Unit.takeIf { notifications.getNotification(-451396949) == null } }
        assertEquals(Trip.TripStatus.COMPLETED, trips.currentTrip!!.tripStatus)
        // The stand-in bills each started minute: the one line and the total are the same.
        val lines = await { texts(view).takeIf { "Trip, 1 min" in it } }
        val amount = lines[lines.indexOf("Trip, 1 min") + 1]
        val total = DataBindingUtil.getBinding<TripSummaryBinding>(view)!!.headerText.text.toString()
        assertEquals(amount, total)
        assertTrue(total.contains("2"))
        assertTrue(lines.contains(app.getString(R.string.verifying_payment)))
        assertEquals(trip.id, trips.currentTrip!!.id)
        show(screen.requireActivity(), "trip-summary")
    }

    @Test
    fun theSummarySendsTheRatingShowsItTakenAndCloseClearsTheTripAndItsPolling() {
        val trip = start()
        inApp { trips.updateTrip(api.endTrip(trip.id, UnknownUserLocation)) }
        val screen = tripScreen()
        val view = summary(screen)
        val binding = DataBindingUtil.getBinding<TripSummaryBinding>(view)!!
        await { binding.viewModel?.trip }

        tap(binding.statusIconThree)

        assertEquals(3, await { backend.tripRating(trip.id.value) })
        await { texts(view).takeIf { app.getString(R.string.trip_rating_info_rated) in it } }
        tap(binding.primaryButton)
        // The ended trip is cleared, and the summary with it.
        await { Unit.takeIf { screen.childFragmentManager.findFragmentByTag(TripViewFragment.TAG_STATE) == null } }
        assertEquals(null, trips.tripState.value)
        assertEquals(false, app.synchroniser.tripWorker.isStarted.get())
    }

    @Test
    fun turningThePhoneOnTheSummaryShowsEachOfItsLinesOnce() {
        // A rider of its own (a phone gets only a few codes in ten minutes).
        pickSystem("testby")
        backend.addUser("+4791100001", "testby")
        signIn("+4791100001")
        inApp {
            val trip = api.startTrip("day-pass", "vehicle-4", UnknownUserLocation)
            trips.updateTrip(api.endTrip(trip.id, UnknownUserLocation))
        }
        val main = Robolectric.buildActivity(MainActivity::class.java, launch()).setup()
        fun lines() = texts(summary(main.get().supportFragmentManager.findFragmentById(R.id.fullscreenFragment) as TripViewFragment))
        await { lines().takeIf { "Trip, 1 min" in it } }

        main.recreate()
        settle()

        assertEquals(1, lines().count { it == "Trip, 1 min" })
        show(main.get(), "trip-summary-turned")
    }

    @Test
    fun pauseShowsThePrePauseInfoThenPausesOnTheServerTheSheetUnlocksAndClosesWhenTheTripEnds() {
        val trip = start()
        val screen = tripScreen()
        val binding = bannerBinding(screen)
        await { binding.primaryActionButton.takeIf { it.isEnabled && it.text == pauseText() } }

        tap(binding.primaryActionButton)
        val info = await { banner(screen).dialog?.takeIf { it.isShowing } }
        assertTrue(texts(info.window!!.decorView).contains(app.getString(R.string.pre_pause_info_title)))
        tap(info.getButton(DialogInterface.BUTTON_POSITIVE))

        await { trips.currentTrip?.takeIf { it.tripStatus == Trip.TripStatus.ON_HOLD } }
        assertEquals(Trip.TripStatus.ON_HOLD, runBlocking { api.getTrip(graph.systemIdRepositoryProvider.get().systemId, trip.id) }.tripStatus)
        await { texts(banner(screen).requireView()).takeIf { app.getString(R.string.pause_ongoing_title) in it } }

        // The banner opens the trip's sheet, whose action button unlocks the paused trip while
        // the communicating screen shows.
        val primary = sheet(screen).requireView().findViewById<Button>(R.id.tripPrimaryActionButton)
        await { primary.takeIf { it.isEnabled && it.text == app.getString(R.string.unlock_bike) } }
        show(screen.requireActivity(), "trip-sheet-paused")
        tap(primary)
        val communicating = banner(screen).dialog!!
        assertTrue(app.getString(R.string.vehicle_operation_talking_to_bike) in written(communicating.window!!.decorView))

        await { trips.currentTrip?.takeIf { it.tripStatus == Trip.TripStatus.IN_PROGRESS } }
        await { Unit.takeIf { !communicating.isShowing } }
        assertEquals(trip.id, trips.currentTrip!!.id)
        await { primary.takeIf { it.text == pauseText() } }
        // Ended on the server: the trip's polling brings it in, the sheet closes, the summary shows.
        runBlocking { api.endTrip(trip.id, UnknownUserLocation) }
        await { Unit.takeIf { screen.childFragmentManager.findFragmentByTag(TripControlsSheetFragment.TAG) == null } }
        summary(screen)
    }

    @Test
    fun extraMinutesAreShownInTheDetailsAndKeptByTheServer() {
        val trip = start()
        val screen = tripScreen()
        val sheet = sheet(screen)
        val details = sheet.childFragmentManager.findFragmentByTag(TripControlsSheetFragment.TAG_DETAILS)!!.requireView()
        val ask = details.findViewById<Button>(R.id.tripDetailsExtraTimeButton)
        await { ask.takeIf { it.isShown } }

        tap(ask)

        await { texts(details).takeIf { "+15 min" in it } }
        assertEquals(15L, runBlocking { api.getTrip(graph.systemIdRepositoryProvider.get().systemId, trip.id) }.lastKnownExtraTime!!.duration.inWholeMinutes)
        drawn(sheet.requireDialog().window!!.decorView, "trip-sheet-extra-minutes")
    }
}
