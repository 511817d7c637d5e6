/*
 * Holds what SMS code verification needs: target number, consents, optional mockSmsCode.
 */
package app.ui.onboarding

import no.talrebex.jalritia.model.LegalConsentType

data class ProceedToSmsCodeVerificationData(
    val sentToPhoneNumber: String,
    val mockSmsCode: String? = null,
    val legalConsentsInput: List<LegalConsentType>
)
