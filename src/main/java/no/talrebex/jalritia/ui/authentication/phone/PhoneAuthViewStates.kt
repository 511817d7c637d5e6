package no.talrebex.jalritia.ui.authentication.phone

import app.ui.onboarding.ActionsViewState
import app.ui.onboarding.PrivacyViewState

/**
 * The phone screen's submit state under the names its view model uses: the inputs (skip) are
 * enabled while not loading, the code request (next) when the form is complete, and the system
 * switch (next visible) while not loading.
 */
fun ActionsViewState(isSkipButtonEnabled: Boolean, isNextButtonEnabled: Boolean, isNextButtonVisible: Boolean): ActionsViewState =
    ActionsViewState(isSkipButtonEnabled, isNextButtonEnabled, isNextButtonVisible)

/**
 * Which consent rows the phone screen shows, by name.
 */
fun PrivacyViewState(
    isTermsAgreementVisible: Boolean,
    isRegistrationWithdrawalVisible: Boolean,
    isSubscriptionWithdrawalVisible: Boolean,
    isSendDataOutVisible: Boolean,
): PrivacyViewState =
    PrivacyViewState(isTermsAgreementVisible, isRegistrationWithdrawalVisible, isSubscriptionWithdrawalVisible, isSendDataOutVisible)
