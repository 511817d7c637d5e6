/*
 * Serves as the observer callback for the SMS code fragment, with kind choosing how the single
 * argument is read. It can enable the submit button, show a message snackbar or start the button's
 * loading state. On a true success flag it stops the synchroniser, hides the keyboard, marks
 * onboarding busy and moves to the next step. Branches that touch the binding do nothing when it
 * is null, such as after the fragment's view is gone.
 */
package app.viewmodel

import android.app.Activity
import android.app.Application
import android.os.IBinder
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentActivity
import app.keyboard.KeyboardUtils
import app.navigation.OnboardingNavigator
import app.sync.Synchroniser
import app.ui.StringHolder
import app.ui.UiUtils
import app.ui.showSnackbar
import app.sync.running
import no.talrebex.jalritia.ui.authentication.smscode.SmsOtpAuthFragment
import app.ui.binding.SmsOtpAuthBinding
import kotlin.jvm.internal.Lambda
import no.talrebex.jalritia.App
import no.talrebex.jalritia.ui.onboarding.OnboardingActivity
import no.talrebex.jalritia.ui.onboarding.OnboardingViewModel
import no.talrebex.jalritia.ui.views.LoadingImageButton

/**
 * The arity passed to Lambda is 1, matching the single argument that invoke takes.
 */
class SwitchingInvokeLambda(
  val fragment: SmsOtpAuthFragment,
  val kind: Int,
  ) : Lambda<Unit>(1), Function1<Any?, Unit> {
  override fun invoke(p1: Any?) {
    when (kind) {
      0 -> {
        val enabled = p1 as Boolean?
        val binding: SmsOtpAuthBinding? = fragment.binding
        val button: LoadingImageButton? = binding?.submitButton
        if (button != null) {
          // The enabled value must be non-null whenever a submit button exists.
          button.isEnabled = enabled!!
        }
        return
      }
      1 -> {
        val message = p1 as StringHolder
        val fragment = this.fragment
        val string = fragment.getString(message.messageRes)
        val activity: FragmentActivity? = fragment.activity
        // Without an attached activity no snackbar is shown and fragment.snackbar keeps its
        // previous value.
        if (activity != null) {
          // The snackbar is stored on the fragment so the focus listener's kind 0 can dismiss it
          // when focus changes.
          fragment.snackbar = UiUtils.showSnackbar(activity, string, 2131230904, 0)
        }
        return
      }
      2 -> {
        val loading = p1 as Boolean?
        if (loading!!) {
          val binding = fragment.binding
          if (binding != null) {
            val button = binding.submitButton
            button?.startLoading()
          }
        }
        return
      }
      else -> {
        if (p1 as Boolean) {
          val fragment = this.fragment
          val activity: Activity? = fragment.activity
          val application: Application? = activity?.application
          // The safe cast means an Application that is not App skips the synchroniser step, but
          // navigation below still runs.
          val app = application as? App
          if (app != null) {
            val synchroniser: Synchroniser = app.synchroniser
            synchroniser.running.set(false)
          }
          val navigator: OnboardingNavigator? = fragment.navigator
          if (navigator != null) {
            // The navigator is expected to be the OnboardingActivity itself, whose window token is
            // used to hide the keyboard.
            val onboardingActivity: Activity = navigator as OnboardingActivity
            val manager: InputMethodManager = KeyboardUtils.inputMethodManager(onboardingActivity)
            val windowToken: IBinder = onboardingActivity.window.decorView.windowToken
            KeyboardUtils.hideKeyboard(manager, windowToken)
            val viewModel: OnboardingViewModel = fragment.onboardingViewModel
            // isBusy is set before choosing the next step, so the onboarding screen is marked busy
            // while completion or the next step proceeds.
            viewModel.isBusy.setValue(true)
            // Returning users complete onboarding here, and everyone else continues to the
            // following step.
            if (viewModel.isReturningUser) {
              viewModel.completeReturningUser()
            } else {
              viewModel.continueToNextStep()
            }
          }
        }
        return
      }
    }
  }
}
