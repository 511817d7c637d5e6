package app.onboarding.redeem

import android.view.View

/** The before-you-pay screen's clicks: 0 sends the partner's details, 1 the toolbar's back or close. */
class BeforeYouPayClickListener(val fragment: BeforeYouPayFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            // The partner's details have no operation to go to in this tree (no BelnoVio input
            // mutation), so sending them does nothing yet.
            0 -> Unit
            else -> fragment.navigateBack()
        }
    }
}
