package no.talrebex.jalritia.ui.station.list

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.session.StationRepository
import app.stationlist.StationsListState
import app.jalritia.state.SchedulerProvider

/**
 * Holds the stations filter shared by the list pages and the map. The toggles are edited in the
 * filter dialog and published to filterState when it is confirmed.
 */
class StationsFilterViewModel(
    val stationRepository: StationRepository,
    val schedulerProvider: SchedulerProvider
) : ViewModel() {

    val filterState = MutableLiveData(StationsListState(true, true))
    val filter: MutableLiveData<StationsListState> get() = filterState
    /** The map's filter reset (FilterDialogFragment); the dialog's toggles go back on with it. */
    val resetEvent = object : MutableLiveData<Boolean>() {
        override fun setValue(value: Boolean?) {
            super.setValue(value)
            if (value == true) {
                isUserRiding = true
                isSuperpowersOnly = true
            }
        }
    }
    val showFilterDialog = MutableLiveData<Boolean>()
    val isFilterMenuVisible = MutableLiveData(true)

    /** The app's resources, for the filter dialog's labels. */
    val resources: Resources get() = schedulerProvider.context.resources

    var isUserRiding: Boolean = true
    var isSuperpowersOnly: Boolean = true
    val firstToggle: Boolean get() = isUserRiding
    val secondToggle: Boolean get() = isSuperpowersOnly
}
