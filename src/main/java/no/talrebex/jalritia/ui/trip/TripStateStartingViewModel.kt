/*
 * Holds the starting-trip page's title, subtitle and sponsor logo. init reads the system metadata
 * once and seeds trigger with a (title, subtitle) pair. titleText and subtitleText are both mapped
 * from that pair, so changing trigger updates both. showStation later fills in the title.
 */
package no.talrebex.jalritia.ui.trip

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import style.DockActionStyle
import no.talrebex.jalritia.model.Gestalt
import app.jalritia.state.ResourcesProvider
import app.jalritia.state.SchedulerProvider
import app.session.StationRepository
import app.session.SystemMetadataRepository
import trip.TripStateFunctions

class TripStateStartingViewModel(
    val stationsRepository: StationRepository,
    schedulerProvider: SchedulerProvider,
    systemRepository: SystemMetadataRepository
): ViewModel() {
    val resourcesProvider = ResourcesProvider(schedulerProvider.context)
    val sponsorLogo = MutableLiveData(DockActionStyle(false, 0))
    val trigger = MutableLiveData<Any?>(null)
    val titleText = trigger.map(TripStateFunctions.titleFunction)
    val subtitleText = trigger.map(TripStateFunctions.subtitleFunction)

    /** Names the station the trip starts at over the subtitle. */
    fun showStation(stationId: String?) {
        // A null or unknown station id leaves the title unchanged.
        val station = stationId?.let { stationsRepository.getStationById(it) } ?: return
        // Replaces only the title and keeps the current subtitle; the cast relies on init having
        // already stored a Pair in trigger.
        trigger.value = station.title to (trigger.value as Pair<*, *>).second
    }

    init {
        val subtitle = MutableLiveData("")
        with(systemRepository.metadata) {
            val onDarkBgLogo = sponsor?.onDarkBgLogoResId ?: 0
            // With no sponsor the id falls back to 0, which gives DockActionStyle(false, 0), so
            // the logo is marked as not shown.
            sponsorLogo.value = DockActionStyle(onDarkBgLogo != 0, onDarkBgLogo)
            subtitle.value = gestalt.form(resourcesProvider, Gestalt.TranslationId.TALKING_TO_VEHICLE)
        }
        // The page's title (the station, once known) over the "talking to vehicle" subtitle.
        trigger.value = null to subtitle.value
    }
}
