package app.observer

import android.view.View
import androidx.lifecycle.Observer
import no.talrebex.jalritia.ui.onboarding.OnboardingActivity
import no.talrebex.jalritia.ui.profile.SubscriptionCardFragment

/**
 * The pass card's voucher code to show: the voucher code input opens, filled with it (and sent)
 * when there is one. The code is handled once.
 */
class VoucherCodeObserver(val fragment: SubscriptionCardFragment, val view: View) : Observer<String?> {
    override fun onChanged(value: String?) {
        if (value == null) return
        fragment.viewModel.voucherCodeToDisplay.value = null
        fragment.startActivity(OnboardingActivity.voucherIntent(fragment.requireContext(), value))
    }
}
