/*
 * Turns the repository's stations into sorted list rows through three chained MediatorLiveData:
 * filteredStations picks all or suggested stations and applies the rides filter, listItems turns
 * them into rows with distance text, and state derives list visibility from loading and emptiness.
 * The companion's update functions do the work and take the view model as an argument, so whoever
 * wires the mediators decides what triggers them. onPause removes the listed sources from all
 * three mediators. Stations are ordered by distance, with stations of unknown distance last.
 */
package no.talrebex.jalritia.ui.station.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.session.ConfigRepository
import app.session.StationRepository
import app.session.TripRepository
import app.session.UserSessionManager
import app.state.ConnectivityState
import app.state.DistanceUtils
import app.state.UserLocationHolder
import app.stationlist.ListPredicate
import app.stationlist.ListType
import app.stationlist.StationsListItem
import app.stationlist.StationsListState
import app.stationlist.StationsListViewState
import app.stationlist.SuggestedStationsRepository
import common.BindingValue
import no.talrebex.jalritia.model.Station

/**
 * The stations of one list page, nearest first, as rows for StationsAdapter. Its mediators get
 * their sources from StationsListFragment.onResume and lose them in onPause.
 */
class StationsListViewModel(
    val networkState: ConnectivityState,
    val userLocationHolder: UserLocationHolder,
    val configRepository: ConfigRepository,
    val stationRepository: StationRepository,
    val tripRepository: TripRepository,
    val userSession: UserSessionManager
) : ViewModel() {

    val stationsById: LiveData<Map<String, Station>> = stationRepository.stationsById
    val allStations: LiveData<List<Station>> = stationRepository.stations
    val suggestedStations = MutableLiveData<List<Station>>(emptyList())
    val suggestedStationsRepository = SuggestedStationsRepository(stationRepository, suggestedStations)
    val listType = MutableLiveData(ListType.ALL_STATIONS)
    val filterState = MutableLiveData(StationsListState(true, true))
    /**
     * Alias of filterState, not a separate LiveData; a write through either name reaches the same
     * observers.
     */
    val listState: MutableLiveData<StationsListState> get() = filterState
    val isLoading = MutableLiveData(false)
    /** Emits with every change of the distances to the stations, so the rows re-sort. */
    val isLocationKnown: LiveData<Boolean> =
        stationRepository.stationProximities.map { ListPredicate.IS_DEFINED(userLocationHolder.location) }
    /**
     * A null trip status counts as not riding.
     */
    val isUserRiding: LiveData<Boolean> = tripRepository.tripStatusData.map { it == true }
    /**
     * Snapshot taken when the view model is created; it changes only if something sets it.
     */
    val hasSuperpowers = MutableLiveData(userSession.hasSuperpowers())

    val filteredStations = MediatorLiveData<List<Station>>()
    @JvmField val state = MediatorLiveData<StationsListViewState>()
    val viewState: MediatorLiveData<StationsListViewState> get() = state
    val listItems = MediatorLiveData<List<StationsListItem>>()

    fun onPause() {
        // MediatorLiveData.removeSource ignores a LiveData that was never added, so onPause can
        // run even if onResume wired only some sources.
        listOf(stationsById, listType, allStations, suggestedStations, filterState).forEach { filteredStations.removeSource(it) }
        listOf(listType, isLoading).forEach { state.removeSource(it) }
        listOf(filteredStations, isLocationKnown, isUserRiding, hasSuperpowers).forEach { listItems.removeSource(it) }
    }

    companion object {
        /**
         * Null when no proximities have been published yet or the station's remoteId has no entry.
         */
        private fun distance(model: StationsListViewModel, station: Station): Int? =
            model.stationRepository.stationProximities.value?.get(station.remoteId)?.distanceFromLastKnownLocation

        @JvmStatic
        fun updateFilteredStations(model: StationsListViewModel) {
            // Any list type other than SUGGESTED_STATIONS, a null value included, shows all
            // stations; a null list becomes empty below.
            val stations = if (model.listType.value == ListType.SUGGESTED_STATIONS) model.suggestedStations.value else model.allStations.value
            // The filter's first option ("Stations with available rides") keeps only the stations
            // with a vehicle to take.
            val ridesOnly = model.filterState.value?.isUserRiding == true
            // Unknown distances sort as Int.MAX_VALUE, so distances 300, none and 120 give the
            // order 120, 300, then the unlocated station; sortedBy is stable, so unlocated
            // stations keep their incoming order.
            model.filteredStations.value = stations.orEmpty()
                .filter { !ridesOnly || it.availability.vehicleCategoriesAvailability.any { category -> category.availableCount > 0 } }
                .sortedBy { distance(model, it) ?: Int.MAX_VALUE }
        }

        @JvmStatic
        fun updateViewState(model: StationsListViewModel) {
            val loading = model.isLoading.value == true
            val empty = ListPredicate.IS_EMPTY(model.filteredStations.value.orEmpty())
            // Loading hides the list even when rows exist: loading with three stations gives
            // isListVisible false, isListEmpty false and isInProgress true.
            model.state.value = StationsListViewState(
                isListVisible = !loading && !empty,
                isListEmpty = empty,
                emptyListText = BindingValue(),
                isInProgress = loading
            )
        }

        @JvmStatic
        fun updateListItems(model: StationsListViewModel) {
            val locationKnown = model.isLocationKnown.value == true
            // A missing filter counts as the rides option on for the row's riding flag but as off
            // for its superpowers flag.
            val filter = model.filterState.value
            // Sorted again because the proximities may have changed since filteredStations was
            // last computed.
            model.listItems.value = model.filteredStations.value.orEmpty().sortedBy { distance(model, it) ?: Int.MAX_VALUE }.map { station ->
                StationsListItem(
                    station = station,
                    isLocationKnown = locationKnown,
                    distanceText = distance(model, station)?.let { DistanceUtils.formatDistance(it) } ?: "",
                    isUserRiding = model.isUserRiding.value == true && filter?.isUserRiding != false,
                    isSuperpowersOnly = model.hasSuperpowers.value == true && filter?.isSuperpowersOnly == true
                )
            }
            // Recomputed here so visibility follows the new rows even when state has no
            // filteredStations source.
            updateViewState(model)
        }
    }
}
