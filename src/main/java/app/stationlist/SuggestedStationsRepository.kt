package app.stationlist

import androidx.lifecycle.MutableLiveData
import app.session.StationRepository
import no.talrebex.jalritia.model.Station

/**
 * The stations the list's SUGGESTED_STATIONS page offers: the ones the user picked most recently,
 * taken from a fresh station list so their availability is current.
 */
class SuggestedStationsRepository(
    private val stationRepository: StationRepository,
    private val suggestedStations: MutableLiveData<List<Station>>
) {
    suspend fun fetchSuggestedStations() {
        stationRepository.refreshStations()
        val fresh = stationRepository.stations.value.orEmpty().associateBy { it.remoteId }
        suggestedStations.postValue(stationRepository.recentStations.value.map { fresh[it.remoteId] ?: it })
    }
}
