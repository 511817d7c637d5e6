/*
 * Holds what the consent card shows: title, icon, rationale text, button visibility and labels,
 * with consent_close as the default secondary label.
 */
package app.location.consent

import no.talrebex.jalritia.R

data class LocationConsentUiData(
    val titleResId: Int,
    val warningIconResId: Int,
    val rationaleText: String,
    val isPrimaryTextButtonVisible: Boolean,
    val primaryButtonTextResId: Int,
    val isPrimaryImageButtonVisible: Boolean,
    val isSecondaryTextButtonVisible: Boolean = true,
    val secondaryButtonTextResId: Int = R.string.consent_close
)
