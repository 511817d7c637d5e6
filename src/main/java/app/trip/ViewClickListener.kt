/*
 * Handles a click by choosing an action from the integer type and casting target to the class that
 * action needs. Type 0 dismisses the trip through a TripStateFragment, 1 navigates back in a
 * TripHistoryFragment, 2 opens a Uri in a custom tab, 3 triggers back on a WebviewActivity, and
 * any other value navigates back in a SelectCountryCodeFragment. A target of the wrong class makes
 * the cast throw ClassCastException.
 */
package app.trip

import android.net.Uri
import android.view.View
import app.ui.onboarding.SelectCountryCodeFragment
import triphistory.TripHistoryFragment
import app.reporting.ErrorReporter
import app.util.jalritia.CustomTabs
import app.util.jalritia.CustomTabsColors
import no.talrebex.jalritia.R
import no.talrebex.jalritia.ui.webview.WebviewActivity

class ViewClickListener(val type: Int, val target: Any?) :
    View.OnClickListener {
    override fun onClick(v: View) {
        type.let { it ->
            if (it in intArrayOf(0)) {

                with(target as TripStateFragment) {

                    tripViewModel.dismissTrip()

                }
            } else if (it in intArrayOf(1)) {

                with(target as TripHistoryFragment) {

                    navigateBack()

                }
            } else if (it in intArrayOf(2)) {

                with(target as Uri) {

                    // The custom tab is coloured from the clicked view's context and given an
                    // ErrorReporter built with the support contact subject.
                    CustomTabs.open(
                        v.context,
                        CustomTabsColors.colorFor(v.context),
                        target,
                        ErrorReporter(v.context.getString(R.string.contact_support_subject))
                    )

                }
            } else if (it in intArrayOf(3)) {

                with(target as WebviewActivity) {

                    onBackPressedDispatcher.onBackPressed()

                }
            } else {

                // The fallback branch, taken by every type besides 0 to 3, including negative
                // values.
                with(target as SelectCountryCodeFragment) {

                    navigateBack()

                }
            }
        }
    }
}
