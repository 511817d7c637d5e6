/*
 * Turns clicks on the consent card's three buttons into ConsentEvent values on the fragment's
 * consent view model, but only when the current consent type allows that button. Action 0 is the
 * image button and 1 the primary text button. Action 2, or any other value, is the secondary
 * button, matching the wiring in LocationConsentFragment.
 */
package app.location.consent

import android.view.View
import no.talrebex.jalritia.ui.location.LocationConsentViewModel

class ConsentClickListener(private val owner: LocationConsentFragment, private val clickAction: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (clickAction) {
            0 -> {
                val f: LocationConsentFragment = owner
                val model: LocationConsentViewModel = f.consentViewModel
                val consentType: LocationConsentType = model.consentType
                when (consentType) {
                    // Only the two rationale types ask for permissions; every other type ignores
                    // the click.
                    LocationConsentType.PERMISSIONS_RATIONALE, LocationConsentType.PERMISSIONS_PRECISE_RATIONALE -> model.events.value = ConsentEvent.REQUEST_LOCATION_PERMISSIONS
                    else -> {
                        // no-op
                    }
                }
            }
            1 -> { // Launch app settings
                val f: LocationConsentFragment = owner
                val model: LocationConsentViewModel = f.consentViewModel
                val consentType: LocationConsentType = model.consentType
                when (consentType) {
                    // Settings are offered only for the denied explanation type.
                    LocationConsentType.PERMISSIONS_DENIED_EXPLANATION -> model.events.value = ConsentEvent.LAUNCH_APP_SETTINGS
                    else -> {
                        // no-op
                    }
                }
            }
            else -> { // Close Screen
                val f: LocationConsentFragment = owner
                val model: LocationConsentViewModel = f.consentViewModel
                val consentType: LocationConsentType = model.consentType
                when (consentType) {
                    // Closing works for all three types handled here; any other type leaves events
                    // unchanged.
                    LocationConsentType.PERMISSIONS_DENIED_EXPLANATION, LocationConsentType.PERMISSIONS_RATIONALE, LocationConsentType.PERMISSIONS_PRECISE_RATIONALE -> model.events.value = ConsentEvent.CLOSE_SCREEN
                    else -> {
                        // no-op
                    }
                }
            }
        }
    }
}
