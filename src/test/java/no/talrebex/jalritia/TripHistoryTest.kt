package no.talrebex.jalritia

import androidx.recyclerview.widget.RecyclerView
import app.jalritia.state.ViewModelFactoryProvider2
import common.BindingValue
import kotlinx.coroutines.runBlocking
import no.talrebex.jalritia.model.SystemId
import no.talrebex.jalritia.model.UnknownUserLocation
import no.talrebex.jalritia.ui.triphistory.TripHistoryViewModel
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.After
import java.util.TimeZone
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.junit.runners.MethodSorters
import org.robolectric.RobolectricTestRunner
import triphistory.TripHistoryDataItem
import triphistory.TripViewHolder

/**
 * The rider's past trips and totals, the view model built by the graph's factory. The stand-in
 * keeps its trips for the whole class, so the empty history is looked at first.
 */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class TripHistoryTest : ProfileScreens() {
    companion object {
        var vehicleId: String? = null
    }

    private val api get() = graph.jalritiaApiProvider.get()

    private val zone = TimeZone.getDefault()

    @After
    fun setTheZoneBack() = TimeZone.setDefault(zone)

    private fun history() = ViewModelFactoryProvider2(graph, null, 43).get() as TripHistoryViewModel

    private fun rows(viewModel: TripHistoryViewModel) =
        viewModel.tripsState.value.orEmpty().filterIsInstance<TripHistoryDataItem>().size

    /**
     * A trip taken and ended where the vehicle stands, straight through the platform: always the
     * same vehicle, first taken from its station, then free-floating.
     */
    private fun ride() = runBlocking {
        val id = vehicleId ?: api.getDockGroupVehicles("jernbanetorget").first().id.also { vehicleId = it }
        val trip = api.startTrip("day-pass", id, UnknownUserLocation)
        api.endTrip(trip.id, UnknownUserLocation)
    }

    /** How many trips the rider has ended, as the platform counts them. */
    private fun taken() = runBlocking { api.fetchTripHistorySummary(SystemId("testby"))!!.tripCount }

    @Test
    fun a_emptyHistoryShowsItsEmptyState() {
        pickSystem("testby")
        signIn("+4799999999")

        val viewModel = history()

        val state = await { viewModel.summaryState.value?.takeIf { it.statusText.stringResId != 0 } }
        assertEquals(BindingValue(R.string.all_empty_trip_history_message), state.statusText)
        assertEquals(R.drawable.vector_emty_trip_history, state.statusIconResId)
    }

    @Test
    fun b_pastTripsAreListedWithThePersonalSummary() {
        pickSystem("testby")
        signIn("+4799999999")
        ride()
        ride()

        val viewModel = history()

        val total = taken()
        await { rows(viewModel).takeIf { it == minOf(total, 10) } }
        assertEquals("$total", await { viewModel.summaryState.value?.totalTripCountText?.takeIf { it != "-" } })
        assertEquals("1", viewModel.summaryState.value!!.totalStationsVisitedCountText)
    }

    @Test
    fun c_refreshLoadsTheHistoryAgainFromTheFirstPage() {
        pickSystem("testby")
        signIn("+4799999999")
        ride()
        val viewModel = history()
        await { rows(viewModel).takeIf { it == minOf(taken(), 10) } }
        ride()

        viewModel.refresh()

        await { rows(viewModel).takeIf { it == minOf(taken(), 10) } }
        assertEquals(1, viewModel.currentPage)
    }

    @Test
    fun d_theNextPageIsAddedBelowTheFirst() {
        pickSystem("testby")
        signIn("+4799999999")
        while (taken() < 12) ride()
        val viewModel = history()
        await { rows(viewModel).takeIf { it == 10 } }

        inApp { viewModel.fetchPage(2) }

        assertEquals(10 + minOf(taken() - 10, 10), rows(viewModel))
        assertEquals(2, viewModel.currentPage)
    }

    @Test
    fun e_historyScreenOpenedFromTheProfileShowsTheTripsAndTotalsAndGoesBack() {
        // The rider rides just after midnight, their time (the zone is set back after the test).
        val hour = java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC).hour
        TimeZone.setDefault(TimeZone.getTimeZone(java.time.ZoneOffset.ofHours(if (hour >= 10) 24 - hour else -hour)))
        pickSystem("testby")
        signIn("+4799999999")
        ride()
        // The profile's Trip history row opens the history, on its own screen.
        val profile = profile()
        profile.tap(app.getString(R.string.wpay_profile_trips))
        val activity = follow(shadowOf(app).nextStartedActivity) as FragmentActivity
        val screen = await { activity.supportFragmentManager.findFragmentByTag("TripHistory")?.view }
        val total = taken()

        // The totals above the list (under the toolbar's title), each with its words.
        assertEquals(listOf(app.getString(R.string.layouts_trip_history_trips), "$total", app.getString(R.string.layouts_trip_history_stations), "1"),
            await { texts(screen).drop(1).take(4).takeIf { it.getOrNull(1) == "$total" } })
        // The latest trip's row names the vehicle ridden, as the server has it, and how long it lasted.
        val list = views(screen).filterIsInstance<RecyclerView>().single()
        val row = await { (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<TripViewHolder>().firstOrNull() }
        assertTrue(texts(row.itemView).containsAll(listOf("0001", "Bysykkel", "0 min")))
        // Its times read 00:mm.
        assertTrue(texts(row.itemView).any { it.matches(Regex("00:\\d\\d")) })
        assertTrue(row.itemView.getGlobalVisibleRect(android.graphics.Rect()))
        show(activity, "trip-history")

        // The toolbar's arrow goes back to the profile.
        tap(screen, app.getString(R.string.back_button_description))
        assertTrue(activity.isFinishing)
        assertFalse(profile.isFinishing)
    }

    private fun views(view: android.view.View): List<android.view.View> =
        listOf(view) + ((view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())
}
