package no.talrebex.jalritia.ui.location

import analytics.AnalyticsEventLogger
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.jalritia.state.SchedulerProvider
import app.location.consent.ConsentEvent
import app.location.consent.LocationConsentType
import app.location.consent.LocationConsentUiData
import app.session.SystemMetadataRepository
import no.talrebex.jalritia.R

/**
 * State of the location consent screen: its texts and buttons, and the events its buttons raise.
 */
class LocationConsentViewModel(
    val schedulerProvider: SchedulerProvider,
    val systemMetadataRepository: SystemMetadataRepository,
    val analyticsEventLogger: AnalyticsEventLogger
) : ViewModel() {

    var inPreview: Boolean = true
    var consentType: LocationConsentType = LocationConsentType.PERMISSIONS_RATIONALE
    val uiState = MutableLiveData<LocationConsentUiData>()
    val events = MutableLiveData<ConsentEvent>()

    /**
     * Shows the rationale for asking the location permission, precise or approximate.
     */
    fun fetchLocation(precise: Boolean) {
        uiState.value = LocationConsentUiData(
            R.string.please_allow_location_services,
            R.drawable.ic_baseline_warning_24,
            schedulerProvider.getString(if (precise) R.string.need_location_explanation else R.string.location_explanation),
            false,
            R.string.please_allow_location_services,
            true
        )
    }
}
