/*
 * One click listener type serves the onboarding screen: the Action given at construction picks
 * whether a click goes back through the fragment or dismisses the fragment's current snackbar.
 */
package app.ui.onboarding

import android.view.View

class OnboardingClickListener(
    private val fragment: OnboardingFragment,
    private val action: Action
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            Action.GoBackToLanding -> fragment.navigateBack()
            Action.DismissSnackbar -> {
                val snackbar = fragment.snackbar
                // snackbar stays null until OnboardingStateObserver shows one.
                if (snackbar != null) {
                    // Dismiss only while the bar is shown or queued
                    val isShownOrQueued = snackbar.isShown
                    if (isShownOrQueued) {
                        snackbar.dismiss()
                    }
                }
            }
        }
    }

    enum class Action {
        GoBackToLanding,
        DismissSnackbar
    }
}
