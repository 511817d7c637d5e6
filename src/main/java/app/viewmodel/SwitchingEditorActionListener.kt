/*
 * Routes editor actions from text fields to one of three handlers, chosen by kind: an SMS code
 * screen, an Intercom article search and, in the default branch, a phone number screen. In kind 0
 * and the default branch, the action counts only if it is the screen's IME action or an enter
 * key-down (action 0 with key code 66). The code is then submitted only if the view model allows
 * it. The event is consumed either way. Kind 1 hands the whole decision to the search activity's
 * own handler.
 */
package app.viewmodel

import android.view.KeyEvent
import android.widget.TextView
import app.phoneauth.PhoneAuthFragment
import app.phoneauth.PhoneInputState
import app.phoneauth.inputState
import app.phoneauth.isValid
import app.phoneauth.submitPhoneNumber
import app.phoneauth.viewModel
import io.intercom.android.sdk.databinding.IntercomActivityArticleSearchBinding
import io.intercom.android.sdk.helpcenter.search.IntercomArticleSearchActivity
import no.talrebex.jalritia.ui.authentication.phone.PhoneAuthViewModel
import no.talrebex.jalritia.ui.authentication.smscode.SmsOtpAuthFragment
import no.talrebex.jalritia.ui.authentication.smscode.SmsOtpAuthViewModel

class SwitchingEditorActionListener(
  val kind: Int,
  val target: Any,
  ) : TextView.OnEditorActionListener {
  override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
    when (kind) {
      0 -> {
        val fragment = target as SmsOtpAuthFragment
        // Handles the "done" action or a pressed enter key
        if (actionId != 6 && (event == null || event.action != 0 || event.keyCode != 66)) {
          // Returning false lets the TextView apply its default handling to any other action or
          // key.
          return false
        }
        val model: SmsOtpAuthViewModel = fragment.viewModel
        // A false or null canSubmit still reaches the return true below, so the keystroke is
        // consumed without a submit.
        if (model.canSubmit.value == true) {
          model.submitCode()
        }
        return true
      }
      1 -> return IntercomArticleSearchActivity.g(target as IntercomActivityArticleSearchBinding, v, actionId, event)
      else -> {
        val fragment = target as PhoneAuthFragment
        // Handles the "go" action or a pressed enter key
        if (actionId != 2 && (event == null || event.action != 0 || event.keyCode != 66)) {
          return false
        }
        val model: PhoneAuthViewModel = fragment.viewModel
        val state = model.inputState.value
        // inputState must already hold a value when the user presses go, and the number is sent
        // only when that state is valid.
        if ((state!! as PhoneInputState).isValid) {
          model.submitPhoneNumber()
        }
        return true
      }
    }
  }
}
