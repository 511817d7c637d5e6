/*
 * Holds the location consent screen's content in uiState and the events its buttons raise in
 * events. fetchLocation fills uiState with the permission rationale, and whether precise location
 * is wanted picks the explanation text. inPreview and consentType are mutable fields the screen
 * sets.
 */
package no.talrebex.jalritia.ui.location

import analytics.AnalyticsEventLogger
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.jalritia.state.ResourcesProvider
import app.jalritia.state.SchedulerProvider
import app.location.consent.ConsentEvent
import app.location.consent.LocationConsentType
import app.location.consent.LocationConsentUiData
import app.session.SystemMetadataRepository
import no.talrebex.jalritia.R
import no.talrebex.jalritia.model.Gestalt

/**
 * State of the location consent screen: its texts and buttons, and the events its buttons raise.
 */
class LocationConsentViewModel(
    val schedulerProvider: SchedulerProvider,
    val systemMetadataRepository: SystemMetadataRepository,
    val analyticsEventLogger: AnalyticsEventLogger
) : ViewModel() {

    /**
     * Built from the scheduler provider's context; fetchLocation resolves the gestalt translation
     * through it.
     */
    val stringProvider = ResourcesProvider(schedulerProvider.context)
    val configRepository: SystemMetadataRepository get() = systemMetadataRepository
    var inPreview: Boolean = true
    var consentType: LocationConsentType = LocationConsentType.PERMISSIONS_RATIONALE
    val uiState = MutableLiveData<LocationConsentUiData>()
    val events = MutableLiveData<ConsentEvent>()

    /**
     * Shows the rationale for the location permission, with the button that asks for it.
     */
    fun fetchLocation(precise: Boolean) {
        // precise true picks the unlock explanation, false the general explanation that location
        // is required.
        val translationId = if (precise) Gestalt.TranslationId.LOCATION_TO_UNLOCK_EXPLANATION
            else Gestalt.TranslationId.LOCATION_PERMISSION_REQUIRED_EXPLANATION
        // Replaces any earlier state. The text is resolved at this call, so a later change to the
        // metadata shows only after fetchLocation runs again.
        uiState.value = LocationConsentUiData(
            R.string.please_allow_location_services,
            R.drawable.ic_baseline_warning_24,
            systemMetadataRepository.metadata.gestalt.form(stringProvider, translationId),
            false,
            0,
            true
        )
    }
}
