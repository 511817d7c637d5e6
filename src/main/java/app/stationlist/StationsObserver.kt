/*
 * Ignores the emitted value. Indices 0 to 4 update filtered stations, 5 and 6 update the view
 * state, and any other index updates the list items.
 */
package app.stationlist

import no.talrebex.jalritia.ui.station.list.StationsListViewModel

class StationsObserver(
    private val viewModel: StationsListViewModel,
    private val switchIndex: Int
) : (Any?) -> Unit {

    override fun invoke(element: Any?) {
        when (switchIndex) {
            0, 1, 2, 3, 4 -> StationsListViewModel.updateFilteredStations(viewModel)
            5, 6 -> StationsListViewModel.updateViewState(viewModel)
            else -> StationsListViewModel.updateListItems(viewModel)
        }
    }
}
