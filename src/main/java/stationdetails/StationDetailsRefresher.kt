/*
 * Lets a coroutine reload the station details through the view model.
 */
package stationdetails

import no.talrebex.jalritia.ui.station.detail.StationDetailsViewModel

class StationDetailsRefresher(val viewModel: StationDetailsViewModel) {

    suspend fun refresh() {
        StationDetailsViewModel.loadStationDetails(viewModel)
    }
}
