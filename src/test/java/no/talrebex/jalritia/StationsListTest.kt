/*
 * Drives the main screen under Robolectric to check the stations list opened over the map, its
 * filter dialog, picking a station, the station card's trip button, the docked vehicles and how
 * location is followed. Every test first calls signedIn, which gives it a rider of its own. map()
 * builds MainActivity and waits until stations are drawn on the map, and allStations then opens
 * the list and moves it to its second tab. rows and row read only the rows the RecyclerView has
 * laid out. The filtering and vehicle tests skip the UI and build their view models through
 * ViewModelFactoryProvider2.
 */
package no.talrebex.jalritia

import android.Manifest
import android.content.DialogInterface
import android.location.Criteria
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.jalritia.state.ViewModelFactoryProvider2
import app.map.MapFragment
import app.stationlist.ListType
import app.stationlist.StationViewHolder
import app.stationlist.StationsFilterFragment
import app.stationlist.StationsListFragment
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
import org.robolectric.shadows.ShadowDialog
import stationdetails.PrimaryAction
import stationdetails.StationDetailsFragment

/** The stations list over the map: its pages, nearest first, its filter, and picking a station. */
@RunWith(RobolectricTestRunner::class)
class StationsListTest : StartApp() {

    /**
     * Shared by every instance of the class; each test instance reads and raises it once in its
     * phone initializer.
     */
    companion object {
        /**
         * Post-increment, so with the counter at 0 the first phone is "+4781000000" and the next
         * "+4781000001".
         */
        private var riders = 0
    }

    /** A rider of their own for each test (a phone gets only a few codes in ten minutes). */
    private val phone = "+478" + (1000000 + riders++)

    /**
     * The order matters here: the system is picked, this test's phone is registered for "testby"
     * on the backend, and only then is it signed in.
     */
    private fun signedIn() {
        pickSystem("testby")
        backend.addUser(phone, "testby")
        signIn(phone)
    }

    /** The main screen's map, once its stations' markers are on it. */
    private fun map(): MapFragment {
        // setup() takes the activity through create, start and resume, so its navigation host is
        // already in place when read.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val navHost = activity.supportFragmentManager.primaryNavigationFragment!!
        // await returns the block's first non-null result; takeIf keeps the wait going while the
        // map fragment is missing or has no markers yet.
        return await { (navHost.childFragmentManager.fragments.firstOrNull() as? MapFragment)?.takeIf { it.pointAnnotationManager?.annotations?.isNotEmpty() == true } }
    }

    /** The stations list opened over the map, on its "All stations" page. */
    private fun allStations(map: MapFragment): Pair<StationsFilterFragment, StationsListFragment> {
        // Tapping the map's list button adds a StationsFilterFragment under the tag "stations" to
        // the map's child fragment manager.
        tap(map.requireView().findViewById(R.id.stationsListButton))
        val dialog = await { map.childFragmentManager.findFragmentByTag("stations") as? StationsFilterFragment }
        // The binding is taken only once the dialog fragment is resumed, so its tabs and pager
        // exist.
        val tabs = await { dialog.binding?.takeIf { dialog.isResumed } }
        // The tab at index 1 is checked to be the all-stations page before the pager is moved to
        // it.
        assertEquals(app.getString(R.string.all_stations_list_title), tabs.tabLayout.getTabAt(1)!!.text)
        tabs.viewPager.currentItem = 1
        // The pager can hold several StationsListFragments, so the page is found by being resumed
        // and by its list type, not by its position.
        val page = await {
            dialog.childFragmentManager.fragments.filterIsInstance<StationsListFragment>()
                .firstOrNull { it.isResumed && it.listViewModel.listType.value == ListType.ALL_STATIONS }
        }
        return dialog to page
    }

    /** The rows the page shows: each station's title and its distance text, null while hidden. */
    private fun rows(page: StationsListFragment): List<Pair<String, String?>> {
        // Only children that are laid out are read, so this shows what is on screen, not the
        // adapter's whole data.
        val list = page.binding!!.recyclerView
        // A countText that is not VISIBLE becomes null, which is how the tests tell that no
        // distance is shown yet.
        return (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) as StationViewHolder }
            .map { it.titleText.text.toString() to it.countText.takeIf { view -> view.visibility == View.VISIBLE }?.text?.toString() }
    }

    /**
     * Finds the laid-out row with that exact title; first throws NoSuchElementException if no such
     * row is on screen.
     */
    private fun RecyclerView.row(title: String): View =
        (0 until childCount).map { getChildAt(it) }.first { (getChildViewHolder(it) as StationViewHolder).titleText.text == title }

    /**
     * Sets the position straight into the graph's user-location holder, with no location provider
     * involved.
     */
    private fun locateAt(latitude: Double, longitude: Double) {
        // The other constructor arguments are fixed values, and the timestamp is taken as now.
        graph.provideUserLocationHolderProvider.get().locationState.value =
            DefinedUserLocation(latitude, longitude, 0.0, 10.0, System.currentTimeMillis(), false)
    }

    /**
     * Without a location the three rows keep the backend's order and show no distance. After
     * locateAt they are sorted by distance and every row gets a distance text.
     */
    @Test
    fun allStationsAreListedInTheServersOrderThenNearestFirstOnceTheLocationIsKnown() {
        signedIn()
        val (dialog, page) = allStations(map())

        assertEquals(
            listOf("Jernbanetorget" to null, "Aker Brygge" to null, "Birkelunden" to null),
            await { rows(page).takeIf { it.size == 3 } }
        )
        showWindow(dialog.requireDialog().window!!.decorView, "stations-list")

        // At Birkelunden: Jernbanetorget is about 1.8 km away, Aker Brygge about 3 km.
        locateAt(49.4583, 1.1098)

        // The first row gaining a distance text is taken as the sign that the location has reached
        // the list.
        val sorted = await { rows(page).takeIf { it.firstOrNull()?.second != null } }
        assertEquals(listOf("Birkelunden", "Jernbanetorget", "Aker Brygge"), sorted.map { it.first })
        // it.second!! would throw if any row still hid its distance.
        assertTrue(sorted.all { it.second!!.isNotBlank() })
    }

    /**
     * Picking a row in the list selects the station on the map, closes the dialog and opens the
     * details. When the list opens again, its suggested page holds that station.
     */
    @Test
    fun pickingAStationInTheListSelectsItOnTheMapAndClosesTheList() {
        signedIn()
        val map = map()
        val (dialog, page) = allStations(map)
        val list = page.binding!!.recyclerView
        // row() sees only bound children, so the test waits for all three before tapping.
        await { rows(page).takeIf { it.size == 3 } }

        tap(list.row("Aker Brygge"))

        // The dialog counts as closed once its fragment is no longer added.
        await { dialog.takeIf { !it.isAdded } }
        // The title "Aker Brygge" has the remote id "aker-brygge" in the backend's data.
        assertEquals("aker-brygge", await { map.mapViewModel.selectedStationId.value })
        // The map shows the picked station's details, as a tap on its marker does.
        val details = await { map.childFragmentManager.findFragmentById(R.id.mapDetailsFragment) as? StationDetailsFragment }
        assertEquals("aker-brygge", await { details.viewModel.station.value }.remoteId)

        // Opened again, the list's first page offers the station picked last.
        tap(map.requireView().findViewById(R.id.stationsListButton))
        // The identity check skips the earlier dialog, in case it is still found under the same
        // tag.
        val again = await { (map.childFragmentManager.findFragmentByTag("stations") as? StationsFilterFragment)?.takeIf { it !== dialog } }
        val suggested = await {
            again.childFragmentManager.fragments.filterIsInstance<StationsListFragment>()
                .firstOrNull { it.isResumed && it.listViewModel.listType.value == ListType.SUGGESTED_STATIONS }
        }
        // This test's rider has picked only this one station, so it is the only suggestion
        // expected.
        assertEquals(listOf("Aker Brygge"), await { rows(suggested).map { it.first }.takeIf { it.isNotEmpty() } })
    }

    /**
     * OK publishes the ticked choices to the map's filter view model and to the page. Cancel
     * leaves both as they were.
     */
    @Test
    fun theFilterDialogPublishesItsChoicesOnOkAndCancelPutsThemBack() {
        signedIn()
        val map = map()
        val (dialog, page) = allStations(map)

        tap(dialog.dialog!!.window!!.decorView, app.getString(R.string.stations_filter_title))
        // ShadowDialog.getLatestDialog returns the latest dialog. Waiting for two list children
        // means both options are laid out before one is clicked.
        val filter = await { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.listView.childCount == 2 } }
        // Index 1 holds the superpowers option; index 0 is used below for the other option.
        assertEquals(app.getString(R.string.stations_filter_superpowers), filter.listView.adapter.getItem(1).toString())
        // Unticks "Superpowers only", then OK.
        filter.listView.performItemClick(filter.listView, 1, 1)
        tap(filter.getButton(DialogInterface.BUTTON_POSITIVE))

        await { filter.takeIf { !it.isShowing } }
        // After OK the map's filter holds the new pair at once. The page's list state is awaited
        // because it can arrive later.
        assertEquals(StationsListState(true, false), map.stationsFilterViewModel.filter.value)
        assertEquals(StationsListState(true, false), await { page.listViewModel.listState.value?.takeIf { !it.isSuperpowersOnly } })

        // Unticking "Stations with available rides" and cancelling leaves the filter as it was.
        tap(dialog.dialog!!.window!!.decorView, app.getString(R.string.stations_filter_title))
        // The identity check makes sure the new dialog is used, not the first one, which is now
        // closed.
        val again = await { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it !== filter && it.listView.childCount == 2 } }
        again.listView.performItemClick(again.listView, 0, 0)
        // cancel() closes the dialog without the positive button, so nothing should be published.
        again.cancel()
        await { again.takeIf { !it.isShowing } }

        // Still the pair OK published earlier, although index 0 was clicked before cancelling.
        assertEquals(StationsListState(true, false), map.stationsFilterViewModel.filter.value)
        assertTrue(map.stationsFilterViewModel.isUserRiding)
        assertFalse(map.stationsFilterViewModel.isSuperpowersOnly)
    }

    /** "Stations with available rides" hides a station with nothing to take; without it, it is listed. */
    @Test
    fun withAvailableRidesOnlyAStationWithoutAFreeVehicleIsLeftOut() {
        signedIn()
        // This view model has no fragment, so none of its LiveData sources are wired up.
        // updateFilteredStations is called by hand after each change.
        val viewModel = ViewModelFactoryProvider2(graph, null, 41).get() as StationsListViewModel
        // observeForever keeps the repository's stations active so they load. The wait ends when
        // all three are there.
        val stations = await { graph.stationRepositoryProvider.get().stations.also { it.observeForever {} }.value?.takeIf { it.size == 3 } }
        // A copy of Birkelunden built field by field, with every vehicle category's availableCount
        // set to zero and all other fields unchanged.
        val emptied = stations.first { it.remoteId == "birkelunden" }.let { station ->
            Station(
                station.remoteId, station.title, station.subtitle, station.isEnabled, station.type, station.state,
                station.operationsManagesCapacity, station.isVirtualOverflowAllowed, station.center, station.requestFence,
                station.lockFence, station.availablePhysicalDocks, station.availableVirtualDocks, station.availableLocks,
                Station.Availability(station.availability.vehicleCategoriesAvailability.map { it.copy(availableCount = 0) })
            )
        }
        viewModel.listType.value = ListType.SUGGESTED_STATIONS
        // The suggested list is the source here: one unchanged station and the emptied copy.
        viewModel.suggestedStations.value = listOf(stations[0], emptied)

        StationsListViewModel.updateFilteredStations(viewModel)
        // With the view model's initial filter state, the station with no vehicles is dropped.
        assertEquals(listOf(stations[0]), viewModel.filteredStations.value)

        // With this filter state both stations are kept, in the order the suggestions gave them.
        viewModel.filterState.value = StationsListState(false, true)
        StationsListViewModel.updateFilteredStations(viewModel)
        assertEquals(listOf(stations[0], emptied), viewModel.filteredStations.value)
    }

    /** The station's card offers a trip at an open station with vehicles, and only while online. */
    @Test
    fun stationDetailsOfferATripAtAnOpenStationWithVehiclesWhileOnline() {
        signedIn()
        val details = tapStation(map(), "jernbanetorget")
        val button = await { shownViews(details.requireView()).firstOrNull { word(it) == app.getString(R.string.unlock_vehicle) } }
        assertTrue(button.isEnabled)
        // Both the button on screen and the view model's primary action are checked to be starting
        // a trip.
        assertEquals(PrimaryAction.START_TRIP, details.viewModel.primaryActionButtonState.value!!.action)

        // Offline the button goes.
        graph.connectivityStateProvider.get().setConnected("test", false)
        await { button.takeIf { !it.isShown } }
        graph.connectivityStateProvider.get().setConnected("test", true)
    }

    /** Location mode: while the map shows, with the permission and location services on, the rider's location follows the device's. */
    @Test
    fun whileTheMapShowsTheRidersLocationFollowsTheDevice() {
        // Permissions are granted before the activity is built, so the map can ask for location
        // updates when it starts.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        signedIn()
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val navHost = screen.get().supportFragmentManager.primaryNavigationFragment!!
        // Unlike map(), this waits only for the map fragment, not for its markers.
        val map = await { navHost.childFragmentManager.fragments.firstOrNull() as? MapFragment }
        // The device's location is followed only while this flag is true, so the fix is simulated
        // only after it is set.
        await { map.locationViewModel.isMapVisible.value?.takeIf { it } }
        val manager = app.getSystemService(LocationManager::class.java)
        // getBestProvider with enabledOnly true returns an enabled provider; !! fails the test if
        // there is none.
        val provider = manager.getBestProvider(Criteria(), true)!!
        val holder = graph.provideUserLocationHolderProvider.get()

        // Idling the main looper runs pending work, such as the request for updates, before the
        // fix is sent.
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(manager).simulateLocation(provider, Location(provider).apply { latitude = 49.4583; longitude = 1.1098; time = System.currentTimeMillis() })

        val here = await { holder.location as? DefinedUserLocation }
        assertEquals(49.4583 to 1.1098, here.latitude to here.longitude)

        // Once the map is gone the device's moves are no longer followed.
        screen.pause().stop()
        // Idling before and after the second fix processes both the stop and any delivery of that
        // fix before the check.
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(manager).simulateLocation(provider, Location(provider).apply { latitude = 49.4432; longitude = 1.1; time = System.currentTimeMillis() })
        shadowOf(Looper.getMainLooper()).idle()
        // The holder still has the first fix, so the move to 49.4432, 1.1 was ignored.
        assertEquals(here, holder.location)
    }

    /** The station details list the vehicles docked there to pick: reserved from afar, a broken one not at all. */
    @Test
    fun stationDetailsListTheDockedVehiclesToPick() {
        signedIn()
        // Built directly, so its LiveData is kept active below with empty observers.
        val viewModel = ViewModelFactoryProvider2(graph, null, 39).get() as StationDetailsViewModel
        val repository = graph.stationRepositoryProvider.get()
        repository.stations.observeForever {}
        viewModel.vehicleItems.observeForever {}
        // The station can be selected only once the repository has stations loaded.
        await { repository.stations.value?.takeIf { it.isNotEmpty() } }

        // Selecting through the repository drives the details view model, as a tap on a marker
        // would.
        repository.selectStation("jernbanetorget")

        val rows = await { viewModel.vehicleItems.value?.takeIf { it.size == 3 } }
        // Sorted by vehicle number, so the order of vehicleItems does not matter. Two vehicles can
        // be reserved and the third is unavailable.
        assertEquals(
            listOf("0001" to VehicleSelectionAction.RESERVE, "0002" to VehicleSelectionAction.RESERVE, "0003" to VehicleSelectionAction.UNAVAILABLE),
            rows.map { it.viewInfo.descriptionViewState.vehicleNumber to it.action }.sortedBy { it.first }
        )
    }
}
