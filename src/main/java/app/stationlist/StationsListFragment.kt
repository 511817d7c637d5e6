/*
 * Shows one list of stations that the user can tap to select. On each resume, many view model
 * LiveData values are added as sources of three mediators, and each is paired with a
 * StationsObserver whose index selects what to recompute. A changed input first updates
 * filteredStations, which feeds listItems, which this fragment pushes into the adapter. A tapped
 * station is published as a fragment result under "StationSelectionRequest". The activity-wide
 * filter state is mirrored into the list view model's listState.
 */
package app.stationlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.stations.StationClickListener
import app.ui.HiltScreenFragment
import app.ui.ItemDivider
import app.ui.binding.StationsListBinding
import kotlinx.coroutines.launch
import no.talrebex.jalritia.R
import no.talrebex.jalritia.ui.station.list.StationsFilterViewModel
import no.talrebex.jalritia.ui.station.list.StationsListViewModel
import timber.log.Timber

/**
 * Fragment that displays a list of stations.
 */
class StationsListFragment : HiltScreenFragment(), StationClickListener {

    val listViewModel: StationsListViewModel by viewModels()
    val filterViewModel: StationsFilterViewModel by activityViewModels()
    var binding: StationsListBinding? = null

    /**
     * Stable ids are enabled here, at construction, before the adapter is attached to the
     * RecyclerView, because RecyclerView rejects this change once the adapter has observers.
     */
    val adapter: StationsAdapter = StationsAdapter(this).also {
        it.setHasStableIds(true)
    }

    override fun onStationSelected(stationId: String) {
        // Key and bundle key must match those read in FilterResultCallbacks.onFragmentResult.
        setFragmentResult(
            "StationSelectionRequest",
            bundleOf(
                "KEY_SELECTED_STATION_ID" to stationId
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = StationsListBinding.inflate(
            inflater,
            container,
            false
        )
        binding.viewModel = listViewModel
        // Lets LiveData expressions in the data-bound layout update while the view is alive.
        binding.lifecycleOwner = viewLifecycleOwner
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        listViewModel.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Connects the view model's list sources while the fragment is resumed
        val model = listViewModel
        val filteredStations = model.filteredStations
        // Indices 0 to 4 all make StationsObserver recompute filteredStations.
        filteredStations.addSource(model.stationsById, Observer(StationsObserver(model, 0)))
        val listType = model.listType
        filteredStations.addSource(listType, Observer(StationsObserver(model, 1)))
        filteredStations.addSource(model.allStations, Observer(StationsObserver(model, 2)))
        // Checks listType when resuming, so the value set from arguments in onViewCreated, which
        // runs earlier, decides whether suggested stations are a source.
        if (listType.value == ListType.SUGGESTED_STATIONS) {
            filteredStations.addSource(model.suggestedStations, Observer(StationsObserver(model, 3)))
        }
        filteredStations.addSource(model.filterState, Observer(StationsObserver(model, 4)))
        val viewState = model.viewState
        // Indices 5 and 6 recompute viewState from the list type and loading flag.
        viewState.addSource(listType, Observer(StationsObserver(model, 5)))
        viewState.addSource(model.isLoading, Observer(StationsObserver(model, 6)))
        val listItems = model.listItems
        // Chaining on filteredStations makes each filter input also refresh listItems.
        listItems.addSource(filteredStations, Observer(StationsObserver(model, 7)))
        listItems.addSource(model.isLocationKnown, Observer(StationsObserver(model, 8)))
        listItems.addSource(model.isUserRiding, Observer(StationsObserver(model, 9)))
        listItems.addSource(model.hasSuperpowers, Observer(StationsObserver(model, 10)))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@StationsListFragment.adapter
            setHasFixedSize(true)
            addItemDecoration(ItemDivider(view.context, R.drawable.divider))
        }
        // The argument must name a ListType constant, or valueOf throws IllegalArgumentException.
        // Without the argument, listType is left unchanged.
        arguments?.getString("list_type")?.let { listType ->
            val model = listViewModel
            val selectedType = ListType.valueOf(listType)
            model.listType.value = selectedType
            if (selectedType == ListType.SUGGESTED_STATIONS) {
                // Suggested stations are fetched only when the user is logged in and the network
                // is connected; otherwise only a debug line is logged.
                if (!model.configRepository.isLoggedIn()) {
                    Timber.d("User is not logged in. Skipping suggested stations fetch.")
                } else if (!model.networkState.isConnected.get()) {
                    Timber.d("No network. Skipping suggested stations fetch.")
                } else {
                    // Runs in viewModelScope, so the fetch outlives the view and is cancelled only
                    // when the view model is cleared.
                    model.viewModelScope.launch {
                        // Any exception from the fetch is swallowed, so a failed fetch leaves the
                        // suggested list as it was.
                        try {
                            model.suggestedStationsRepository.fetchSuggestedStations()
                        } catch (e: Exception) {
                            // Fetch failures are ignored
                        }
                    }
                }
            }
        }
        listViewModel.listItems.observe(viewLifecycleOwner) {
            adapter.setItems(it)
        }
        // Copies every emission of the shared filter state into this list's own state.
        filterViewModel.filterState.observe(viewLifecycleOwner) {
            listViewModel.listState.setValue(it)
        }
    }
}
