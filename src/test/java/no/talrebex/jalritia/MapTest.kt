package no.talrebex.jalritia

import androidx.lifecycle.LiveData
import app.jalritia.state.ViewModelFactoryProvider2
import app.map.MapFragment
import app.map.MapMarkersOptionsUpdateEvent
import app.map.MapMode
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.mapbox.geojson.Point
import kotlinx.coroutines.runBlocking
import no.talrebex.jalritia.model.Station
import no.talrebex.jalritia.ui.main.MainActivity
import no.talrebex.jalritia.ui.map.MapViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stationdetails.StationDetailsFragment

/** The main screen's map: the server's stations as markers, and a tapped station's details. */
@RunWith(RobolectricTestRunner::class)
class MapTest : StartApp() {

    private fun signedIn() {
        pickSystem("testby")
        signIn("+4799999999")
    }

    private fun stations(): List<Station> = runBlocking {
        graph.jalritiaApiProvider.get().getDockGroups(graph.systemIdRepositoryProvider.get().systemId)
    }

    private fun Station.point(): Point = center.asPoint()

    private fun <T : Any> LiveData<T>.awaitValue(done: (T) -> Boolean): T {
        observeForever {}
        return await { value?.takeIf(done) }
    }

    /** The main screen as MainActivity builds it: the map fragment in its navigation host. */
    @Test
    fun mapShowsStationMarkersAndTappingOneOpensItsDetails() {
        signedIn()
        val stations = stations()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val navHost = activity.supportFragmentManager.primaryNavigationFragment!!
        val map = await { navHost.childFragmentManager.fragments.firstOrNull() as? MapFragment }

        val markers = await { map.pointAnnotationManager?.annotations?.takeIf { it.size == stations.size } }
        assertEquals(stations.map { it.point() }.toSet(), markers.map { it.point }.toSet())
        // Each station's label counts its available vehicles (a broken one doesn't count).
        val labels = markers.associate { marker -> stations.first { it.point() == marker.point }.remoteId to marker.textField }
        assertEquals(mapOf("jernbanetorget" to "2", "aker-brygge" to "2", "birkelunden" to "1"), labels)
        // The one free-floating vehicle stands on the map by itself.
        val vehicles = await { map.stationPointAnnotationManager?.annotations?.takeIf { it.isNotEmpty() } }
        assertEquals(listOf(Point.fromLngLat(1.0897, 49.4491)), vehicles.map { it.point })

        val station = stations.first { it.remoteId == "jernbanetorget" }
        val marker = markers.first { it.point == station.point() }
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, map.bottomSheetBehavior.state)
        assertTrue(map.pointAnnotationManager!!.clickListeners.single().onAnnotationClick(marker))

        val details = await { map.childFragmentManager.findFragmentById(R.id.mapDetailsFragment) as? StationDetailsFragment }
        assertEquals("jernbanetorget", await { details.viewModel.station.value }.remoteId)
        assertEquals(MapMode.STATION, map.mapViewModel.mode.value)
        await { map.bottomSheetBehavior.state.takeIf { it == BottomSheetBehavior.STATE_EXPANDED } }
    }

    @Test
    fun stationMarkersAreBuiltFromTheServersStationsOnceTheMapStyleIsReady() {
        signedIn()
        val stations = stations()
        val viewModel = ViewModelFactoryProvider2(graph, null, 10).get() as MapViewModel
        viewModel.stationMarkerOptions.observeForever {}
        assertNull(viewModel.stationMarkerOptions.value)

        viewModel.isMapStyleReady.value = true

        val event: MapMarkersOptionsUpdateEvent = viewModel.stationMarkerOptions.awaitValue { it.pointsToAdd.size == stations.size }
        assertEquals(stations.map { it.point() }.toSet(), event.pointsToAdd.map { it.getPoint() }.toSet())
    }

    @Test
    fun onlyAvailableFreeVehiclesGetMarkers() {
        signedIn()
        val viewModel = ViewModelFactoryProvider2(graph, null, 10).get() as MapViewModel
        viewModel.isMapStyleReady.value = true

        val event = viewModel.vehicleMarkerOptions.awaitValue { it.markersToAdd.isNotEmpty() }

        assertEquals(listOf(Point.fromLngLat(1.0897, 49.4491)), event.markersToAdd.map { it.getPoint() })
        assertEquals("large-bike", event.markersToAdd.single().getIconImage())
    }

    @Test
    fun tappingAStationMarkerSelectsItAndAnEmptySpotSelectsNothing() {
        signedIn()
        val station = stations().first { it.remoteId == "aker-brygge" }
        val viewModel = ViewModelFactoryProvider2(graph, null, 10).get() as MapViewModel
        viewModel.isMapStyleReady.value = true
        viewModel.stationMarkerOptions.awaitValue { it.pointsToAdd.isNotEmpty() }
        viewModel.mode.observeForever {}

        assertFalse(viewModel.onStationMarkerClick(Point.fromLngLat(0.0, 0.0)))
        assertEquals(MapMode.HIDDEN, viewModel.mode.value)

        assertTrue(viewModel.onStationMarkerClick(station.point()))
        assertEquals("aker-brygge", viewModel.selectedStationId.value)
        assertEquals(MapMode.STATION, viewModel.mode.value)
        assertEquals(station.point(), viewModel.newCameraOptions.value?.center)
    }
}
