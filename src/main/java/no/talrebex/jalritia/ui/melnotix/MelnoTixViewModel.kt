package no.talrebex.jalritia.ui.melnotix

import analytics.AnalyticsEventLogger
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.melnotix.ViewState
import app.session.StationRepository2
import app.state.SingleLiveEvent
import no.talrebex.jalritia.model.CustomDamageType
import no.talrebex.jalritia.model.DamageType
import no.talrebex.jalritia.model.PredefinedDamageType
import no.talrebex.jalritia.model.TripId
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The damage report of one trip's vehicle: the vehicle's damage types, which of them are picked
 * and the rider's own description (the CustomDamageType entries). Setting submit sends the report.
 */
class MelnoTixViewModel(
    val stationRepository: StationRepository2,
    val analytics: AnalyticsEventLogger
) : ViewModel() {
    var tripId: TripId? = null
    var vehicleId: String? = null
    val isEmbedded = MutableLiveData(false)
    val closeScreen = SingleLiveEvent<Boolean>()
    val openCustomDamageType = SingleLiveEvent<Boolean>()
    val submit = SingleLiveEvent<Boolean>()
    private val viewState = MutableLiveData(ViewState(emptyList(), false, false))
    val viewStateLiveData: LiveData<ViewState> = viewState
    private val submitObserver = Observer<Boolean> { if (it == true) viewModelScope.launch { send() } }

    init {
        submit.observeForever(submitObserver)
    }

    override fun onCleared() {
        submit.removeObserver(submitObserver)
    }

    suspend fun fetchDamageTypes(vehicleId: String) {
        val custom = viewState.value!!.damageTypesList.filterIsInstance<CustomDamageType>()
        update(custom, isLoading = true)
        try {
            update(stationRepository.getDamageReportTypes(vehicleId) + custom)
        } catch (e: Exception) {
            Timber.w(e, "Could not fetch damage report types")
            update(custom)
        }
    }

    /**
     * Adds a custom entry under id, unless there is one; block gets the entry.
     */
    fun registerDamageType(id: String, block: (DamageType) -> Unit) {
        val types = viewState.value!!.damageTypesList
        val type = types.firstOrNull { it.id == id } ?: CustomDamageType(id, null).also { update(types + it) }
        block(type)
    }

    /**
     * Replaces each entry with what transform makes of it; id names the entry meant.
     */
    fun selectDamageType(id: String, transform: (DamageType) -> DamageType) {
        update(viewState.value!!.damageTypesList.map(transform))
    }

    /**
     * Sends the ticked types and the written description on vehicleId (from tripId), and closes the
     * screen once the platform took them; nothing is sent without a vehicle or with nothing picked
     * or written.
     */
    suspend fun send() {
        val state = viewState.value!!
        val vehicle = vehicleId
        if (vehicle.isNullOrEmpty() || !state.isMelnoTixButtonEnabled || state.isLoading) return
        val types = state.damageTypesList
        update(types, isLoading = true)
        try {
            val taken = stationRepository.reportDamage(
                vehicle,
                tripId?.takeIf { it.value.isNotEmpty() },
                types.filter { it is PredefinedDamageType && it.checked }.map { it.id },
                getDamageDescription()?.takeIf { it.isNotBlank() }
            )
            update(types)
            if (taken) closeScreen.value = true
        } catch (e: Exception) {
            Timber.w(e, "Could not send the damage report")
            update(types)
        }
    }

    fun getDamageDescription(): String? =
        viewState.value!!.damageTypesList.filterIsInstance<CustomDamageType>().firstOrNull()?.description

    /**
     * The report can be sent once a type is ticked or a description is written.
     */
    private fun update(types: List<DamageType>, isLoading: Boolean = false) {
        val enabled = types.any { (it is PredefinedDamageType && it.checked) || (it is CustomDamageType && !it.description.isNullOrBlank()) }
        viewState.value = ViewState(types, enabled, isLoading)
    }
}
