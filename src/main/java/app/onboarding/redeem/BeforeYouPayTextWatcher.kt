package app.onboarding.redeem

import android.text.Editable
import android.text.TextWatcher

/** The partner's details as the rider types them: 0 phone number, 1 date of birth, 2 phone country code. */
class BeforeYouPayTextWatcher(val fragment: BeforeYouPayFragment, val kind: Int) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        val partnerViewModel = fragment.getPurchasePartnerViewModel()
        val text = s?.toString().orEmpty()
        when (kind) {
            0 -> partnerViewModel.phoneNumber.value = text
            1 -> partnerViewModel.dateOfBirth.value = text
            else -> partnerViewModel.phoneCountryCode.value = text
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
