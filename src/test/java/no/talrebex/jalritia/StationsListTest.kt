package no.talrebex.jalritia

import android.Manifest
import android.location.Criteria
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import app.jalritia.state.ViewModelFactoryProvider2
import app.map.MapFragment
import app.stationlist.ListType
import app.stationlist.StationsListState
import app.vehicle.ui.VehicleSelectionAction
import no.talrebex.jalritia.model.DefinedUserLocation
import no.talrebex.jalritia.model.Station
import no.talrebex.jalritia.ui.main.MainActivity
import no.talrebex.jalritia.ui.station.detail.StationDetailsViewModel
import no.talrebex.jalritia.ui.station.list.StationsFilterViewModel
import no.talrebex.jalritia.ui.station.list.StationsListViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stationdetails.PrimaryAction
import stationdetails.StationDetailsObserver

/** The stations list over the map: its pages, nearest first, its filter, and picking a station. */
@RunWith(RobolectricTestRunner::class)
class StationsListTest : StartApp() {

    companion object {
        private var riders = 0
    }

    /** A rider of their own for each test (a phone gets only a few codes in ten minutes). */
    private val phone = "+478" + (1000000 + riders++)

    private fun signedIn() {
        pickSystem("testby")
        backend.addUser(phone, "testby")
        signIn(phone)
    }

    /** "Stations with available rides" hides a station with nothing to take; without it, it is listed. */
    @Test
    fun withAvailableRidesOnlyAStationWithoutAFreeVehicleIsLeftOut() {
        signedIn()
        val viewModel = ViewModelFactoryProvider2(graph, null, 41).get() as StationsListViewModel
        val stations = await { graph.stationRepositoryProvider.get().stations.also { it.observeForever {} }.value?.takeIf { it.size == 3 } }
        val emptied = stations.first { it.remoteId == "birkelunden" }.let { station ->
            Station(
                station.remoteId, station.title, station.subtitle, station.isEnabled, station.type, station.state,
                station.operationsManagesCapacity, station.isVirtualOverflowAllowed, station.center, station.requestFence,
                station.lockFence, station.availablePhysicalDocks, station.availableVirtualDocks, station.availableLocks,
                Station.Availability(station.availability.vehicleCategoriesAvailability.map { it.copy(availableCount = 0) })
            )
        }
        viewModel.listType.value = ListType.SUGGESTED_STATIONS
        viewModel.suggestedStations.value = listOf(stations[0], emptied)

        StationsListViewModel.updateFilteredStations(viewModel)
        assertEquals(listOf(stations[0]), viewModel.filteredStations.value)

        viewModel.filterState.value = StationsListState(false, true)
        StationsListViewModel.updateFilteredStations(viewModel)
        assertEquals(listOf(stations[0], emptied), viewModel.filteredStations.value)
    }

    /** The station details' observer: the selected station looked up by id, and its primary button. */
    @Test
    fun stationDetailsOfferATripAtAnOpenStationWithVehicles() {
        signedIn()
        val viewModel = ViewModelFactoryProvider2(graph, null, 39).get() as StationDetailsViewModel
        val repository = graph.stationRepositoryProvider.get()
        repository.stations.observeForever {}
        viewModel.station.observeForever {}
        await { repository.stations.value?.takeIf { it.isNotEmpty() } }
        repository.selectStation("jernbanetorget")
        await { viewModel.station.value }

        @Suppress("UNCHECKED_CAST")
        val station = StationDetailsObserver(viewModel, 3)("aker-brygge") as androidx.lifecycle.LiveData<Station?>
        station.observeForever {}
        assertEquals("aker-brygge", await { station.value }.remoteId)

        StationDetailsObserver(viewModel, 4)(null)
        StationDetailsObserver(viewModel, 17)(null)
        val button = viewModel.primaryActionButtonState.value!!
        assertTrue(button.isVisible && button.isEnabled)
        assertEquals(PrimaryAction.START_TRIP, button.action)

        // Offline the button goes.
        graph.connectivityStateProvider.get().setConnected("test", false)
        StationDetailsObserver(viewModel, 4)(null)
        assertFalse(viewModel.primaryActionButtonState.value!!.isVisible)
        graph.connectivityStateProvider.get().setConnected("test", true)
    }

    /** Location mode: while the map shows, with the permission and location services on, the rider's location follows the device's. */
    @Test
    fun whileTheMapShowsTheRidersLocationFollowsTheDevice() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        signedIn()
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val navHost = screen.get().supportFragmentManager.primaryNavigationFragment!!
        val map = await { navHost.childFragmentManager.fragments.firstOrNull() as? MapFragment }
        await { map.locationViewModel.isMapVisible.value?.takeIf { it } }
        val manager = app.getSystemService(LocationManager::class.java)
        val provider = manager.getBestProvider(Criteria(), true)!!
        val holder = graph.provideUserLocationHolderProvider.get()

        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(manager).simulateLocation(provider, Location(provider).apply { latitude = 49.4583; longitude = 1.1098; time = System.currentTimeMillis() })

        val here = await { holder.location as? DefinedUserLocation }
        assertEquals(49.4583 to 1.1098, here.latitude to here.longitude)

        // Once the map is gone the device's moves are no longer followed.
        screen.pause().stop()
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(manager).simulateLocation(provider, Location(provider).apply { latitude = 49.4432; longitude = 1.1; time = System.currentTimeMillis() })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(here, holder.location)
    }

    /** The map's filter reset (DialogClickListener kind 5) puts the filter dialog's options back on too. */
    @Test
    fun theFilterResetPutsTheDialogsOptionsBackOn() {
        signedIn()
        val filter = ViewModelFactoryProvider2(graph, null, 40).get() as StationsFilterViewModel
        filter.isSuperpowersOnly = false
        filter.filter.value = StationsListState(true, false)

        filter.filter.value = StationsListState(true, true)
        filter.resetEvent.value = true

        assertEquals(StationsListState(true, true), StationsListState(filter.firstToggle, filter.secondToggle))
    }

    /** The station details list the vehicles docked there to pick: reserved from afar, a broken one not at all. */
    @Test
    fun stationDetailsListTheDockedVehiclesToPick() {
        signedIn()
        val viewModel = ViewModelFactoryProvider2(graph, null, 39).get() as StationDetailsViewModel
        val repository = graph.stationRepositoryProvider.get()
        repository.stations.observeForever {}
        viewModel.vehicleItems.observeForever {}
        await { repository.stations.value?.takeIf { it.isNotEmpty() } }

        repository.selectStation("jernbanetorget")

        val rows = await { viewModel.vehicleItems.value?.takeIf { it.size == 3 } }
        assertEquals(
            listOf("0001" to VehicleSelectionAction.RESERVE, "0002" to VehicleSelectionAction.RESERVE, "0003" to VehicleSelectionAction.UNAVAILABLE),
            rows.map { it.viewInfo.descriptionViewState.vehicleNumber to it.action }.sortedBy { it.first }
        )
        assertEquals("80%", rows.first { it.vehicleId == "vehicle-2" }.viewInfo.batteryViewState.percentageText)
    }
}
