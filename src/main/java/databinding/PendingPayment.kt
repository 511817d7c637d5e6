package databinding

import android.view.View

/** The onboarding done step's views (fragment_redeem_done): the done button and its text. */
class PendingPayment {
    var button: View? = null
    var navButton: View? = null
}
