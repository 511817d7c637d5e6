/*
 * Checks a station's details and the stations list at the view-model level, with no fragments.
 * online() picks the system, places the rider near Birkelunden and refreshes the stations until
 * their distances arrive. listPage builds a StationsListViewModel and connects its
 * MediatorLiveData sources to StationsObserver by hand. Each LiveData that is read gets an empty
 * observeForever, because a MediatorLiveData only forwards its sources while it has an active
 * observer.
 */
package no.talrebex.jalritia

import androidx.lifecycle.Observer
import app.jalritia.state.ViewModelFactoryProvider2
import app.stationlist.ListType
import app.stationlist.StationsObserver
import no.talrebex.jalritia.model.DefinedUserLocation
import no.talrebex.jalritia.model.Vehicle
import no.talrebex.jalritia.model.VehicleCategory
import no.talrebex.jalritia.model.VehicleCategoryAvailability
import no.talrebex.jalritia.ui.station.detail.StationDetailsViewModel
import no.talrebex.jalritia.ui.station.list.StationsListViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The selected station's details and the stations list, with the view models built by the graph's
 * factory against the stand-in's system.
 */
@RunWith(RobolectricTestRunner::class)
class StationsTest : StartApp() {
    /**
     * A getter, so each use asks the graph's provider again instead of keeping one repository.
     */
    private val stations get() = graph.stationRepositoryProvider.get()

    /** The rider stands by Birkelunden. */
    private fun online() {
        pickSystem("testby")
        // Set before the refresh, so distances are worked out from this point; the list test
        // expects Birkelunden at 23 m from here.
        graph.provideUserLocationHolderProvider.get().locationState.value =
            DefinedUserLocation(49.4581, 1.1097, 0.0, 5.0, System.currentTimeMillis(), false)
        // The map follows how near each station is while the app runs.
        stations.stationProximities.observeForever {}
        inApp { stations.refreshStations() }
        // Setup is done only once the refresh has produced station distances.
        await { stations.stationProximities.value?.takeIf { it.isNotEmpty() } }
    }

    /** The list page's view model with its sources connected the way StationsListFragment.onResume does. */
    private fun listPage(type: ListType): StationsListViewModel {
        val model = ViewModelFactoryProvider2(graph, null, 41).get() as StationsListViewModel
        model.listType.value = type
        // Each source gets its own StationsObserver with a distinct number. filteredStations
        // merges the stations by id, the list type, all stations, the suggestions (on the
        // suggested page only) and the filter state.
        model.filteredStations.addSource(model.stationsById, Observer(StationsObserver(model, 0)))
        model.filteredStations.addSource(model.listType, Observer(StationsObserver(model, 1)))
        model.filteredStations.addSource(model.allStations, Observer(StationsObserver(model, 2)))
        if (type == ListType.SUGGESTED_STATIONS) {
            model.filteredStations.addSource(model.suggestedStations, Observer(StationsObserver(model, 3)))
        }
        model.filteredStations.addSource(model.filterState, Observer(StationsObserver(model, 4)))
        model.viewState.addSource(model.listType, Observer(StationsObserver(model, 5)))
        model.viewState.addSource(model.isLoading, Observer(StationsObserver(model, 6)))
        // listItems is built on top of filteredStations, so filteredStations is active only while
        // listItems is observed.
        model.listItems.addSource(model.filteredStations, Observer(StationsObserver(model, 7)))
        model.listItems.addSource(model.isLocationKnown, Observer(StationsObserver(model, 8)))
        model.listItems.addSource(model.isUserRiding, Observer(StationsObserver(model, 9)))
        model.listItems.addSource(model.hasSuperpowers, Observer(StationsObserver(model, 10)))
        // These two observers make the whole chain active; without them no source would be
        // followed.
        model.listItems.observeForever {}
        model.viewState.observeForever {}
        return model
    }

    @Test
    fun selectedStationShowsItsNameDistanceAndVehicles() {
        online()
        val details = ViewModelFactoryProvider2(graph, null, 39).get() as StationDetailsViewModel
        details.descriptionState.observeForever {}
        details.locationState.observeForever {}
        details.stationFillState.observeForever {}
        details.vehiclesAtStationState.observeForever {}

        // Selecting through the repository is what fills the details view model.
        stations.selectStation("jernbanetorget")

        val description = await { details.descriptionState.value?.takeIf { it.titleText.isNotEmpty() } }
        assertEquals("Jernbanetorget", description.titleText)
        assertEquals("By the station", description.subtitleText)
        assertEquals("1.8 km", details.locationState.value!!.text)
        // Each availability item is cast and keyed by its category; if a category appeared twice,
        // the last count would be kept.
        val available = details.stationFillState.value!!.availabilityItems.map { it as VehicleCategoryAvailability }.associate { it.category to it.availableCount }
        assertEquals(mapOf(VehicleCategory.BIKE to 1, VehicleCategory.EBIKE to 1), available)
        val atStation = await { details.vehiclesAtStationState.value?.takeIf { it.list.isNotEmpty() } }
        assertEquals(listOf("vehicle-1", "vehicle-2", "vehicle-3"), atStation.list.map { (it as Vehicle).id })
        assertTrue(atStation.isListVisible)
    }

    @Test
    fun stationsAreListedNearestFirst() {
        online()
        val page = listPage(ListType.ALL_STATIONS)

        val items = await { page.listItems.value?.takeIf { it.size == 3 } }

        assertEquals(listOf("birkelunden", "jernbanetorget", "aker-brygge"), items.map { it.station.remoteId })
        // The expected texts show metres under a kilometre and kilometres with one decimal above,
        // nearest first.
        assertEquals(listOf("23 m", "1.8 km", "3.0 km"), items.map { it.distanceText })
        assertTrue(page.viewState.value!!.isListVisible)
    }

    @Test
    fun suggestedPageListsTheStationsPickedLately() {
        online()
        // Selected before the page is built, so the rider's recent picks include Aker Brygge.
        stations.selectStation("aker-brygge")
        val page = listPage(ListType.SUGGESTED_STATIONS)

        // Fetched explicitly, since nothing in this setup starts the fetch on its own.
        inApp { page.suggestedStationsRepository.fetchSuggestedStations() }

        val items = await { page.listItems.value?.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("aker-brygge"), items.map { it.station.remoteId })
    }
}
