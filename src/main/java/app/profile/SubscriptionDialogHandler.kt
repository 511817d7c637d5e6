/*
 * Turns an integer mode, fixed at construction, into a one-argument callback for the subscription
 * card fragment. Mode 0 starts repayment at once. Modes 1 and 2 read a ConsentEvent argument and
 * show a confirm dialog whose positive button hands off to SubscriptionDialogListener with the
 * same mode. Mode 3 shows a suspended-account warning whose repay button routes to listener mode
 * 0. Any other mode treats the argument as a URL and opens it in an external app. The argument's
 * type must match the mode, since a mismatched cast throws ClassCastException.
 */
package app.profile

import android.content.Intent
import android.net.Uri
import com.google.android.material.dialog.MaterialAlertDialogBuilder as AlertBuilder
import kotlin.jvm.internal.Lambda
import app.talvevex.sharedaypass.DismissClickListener
import no.talrebex.jalritia.R
import no.talrebex.jalritia.ui.profile.SubscriptionCardFragment
import tracing.Tracer

class SubscriptionDialogHandler(val fragment: SubscriptionCardFragment, val exception: Int) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (exception) {
            0 -> {
                fragment.startRepayment()
            }
            1 -> {
                // Confirm routes to listener mode 1, which acts on the view model's renewal
                // action.
                val event = p1 as ConsentEvent
                AlertBuilder(fragment.requireContext())
                    .setTitle(event.title)
                    .setMessage(event.message)
                    .setPositiveButton(R.string.general_confirm, SubscriptionDialogListener(fragment, 1))
                    .setNegativeButton(R.string.general_cancel, DismissClickListener(4))
                    .create()
                    .show()
            }
            2 -> {
                // Confirm routes to listener mode 2, which falls into that listener's default
                // branch and launches the pending action.
                val event = p1 as ConsentEvent
                AlertBuilder(fragment.requireContext())
                    .setTitle(event.title)
                    .setMessage(event.message)
                    .setPositiveButton(R.string.general_confirm, SubscriptionDialogListener(fragment, 2))
                    .setNegativeButton(R.string.general_cancel, DismissClickListener(5))
                    .create()
                    .show()
            }
            3 -> {
                AlertBuilder(fragment.requireContext())
                    .setTitle(R.string.warning_dialog_suspended_account_title)
                    .setMessage(R.string.subscription_renewal_warning_suspended_account)
                    .setPositiveButton(R.string.warning_dialog_suspended_account_repay_button, SubscriptionDialogListener(fragment, 0))
                    .setNegativeButton(R.string.warning_dialog_suspended_account_dismiss_button, DismissClickListener(3))
                    .create()
                    .show()
                // Logged after show(), so it records that the dialog was displayed, not which
                // button was chosen.
                Tracer.shared.info("Warning dialog about suspended account prior to purchase.")
            }
            else -> {
                val url = p1 as String
                // With no attached activity, nothing is opened or logged.
                fragment.getActivity()?.let { activity ->
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        activity.startActivity(intent)

                        Tracer.shared.debug("Requested to open $url")
                    } catch (e: Throwable) {
                        Tracer.shared.error(e, "Failed to open $url in external app")
                    }
                }
            }
        }
    }
}
