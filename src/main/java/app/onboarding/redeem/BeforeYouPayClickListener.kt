package app.onboarding.redeem

import android.view.View

/** The before-you-pay screen's clicks: 0 the partner discount, 1 the toolbar's back or close. */
class BeforeYouPayClickListener(val fragment: BeforeYouPayFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            // The partner block's button puts the discount of the rider's partner account on the
            // order (with the partner's details the rider gave), or takes it off.
            0 -> PurchasePartnerClickListener(fragment, false).onClick(v!!)
            else -> fragment.navigateBack()
        }
    }
}
