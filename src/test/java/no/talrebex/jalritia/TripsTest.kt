package no.talrebex.jalritia

import app.jalritia.state.ViewModelFactoryProvider2
import app.trip.OpenFullScreenErrorEvent
import app.trip.endVirtualTrip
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

    @Test
    fun endingInAVirtualDockStoresTheEndedTrip() {
        pickSystem("testby")
        signIn("+4799999999")
        start()
        val viewModel = trip()

        runBlocking { viewModel.endVirtualTrip("birkelunden", UnknownUserLocation, null) }

        val stored = graph.tripRepositoryProvider.get().currentTrip!!
        assertEquals(Trip.TripStatus.COMPLETED, stored.tripStatus)
        assertEquals("birkelunden", stored.endStationId)
    }

    @Test
    fun endingAtAStationWithNoFreeDockShowsTheServersMessage() {
        pickSystem("testby")
        signIn("+4799999999")
        start()
        val viewModel = trip()

        runBlocking { viewModel.endVirtualTrip("jernbanetorget", UnknownUserLocation, null) }

        assertEquals(OpenFullScreenErrorEvent(BindingValue(text = "No free virtual dock at jernbanetorget")), viewModel.actionEvents.value)
    }

    @Test
    fun endedTripShowsItsSummaryAndTakesARating() {
        pickSystem("testby")
        signIn("+4799999999")
        val ended = runBlocking { api.endTrip(start().id, UnknownUserLocation) }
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
    fun aTripNotEndedClosesTheSummary() {
        pickSystem("testby")
        signIn("+4799999999")
        val ongoing = start()
        val viewModel = summary()

        runBlocking { viewModel.loadSummary(ongoing.id) }

        assertEquals(true, viewModel.completionEvent.value)
    }
}
