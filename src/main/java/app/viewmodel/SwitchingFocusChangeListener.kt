/*
 * Handles focus changes for several unrelated fields, with kind choosing the behaviour and target
 * holding the object it acts on. Kind 0 and the default branch dismiss a visible snackbar on the
 * SMS and phone screens. Other branches react only to gaining focus, such as changing the wallet
 * sheet's state or clearing the voucher error. Some keep an input's cursor or end icon in step
 * with focus and text. One hides the keyboard once no field in a given group holds focus.
 */
package app.viewmodel

import android.view.View
import android.widget.EditText
import no.talrebex.jalritia.databinding.FragmentMelnoTixBinding as CountryItemBinding
import app.onboarding.redeem.VoucherCodeInputFragment
import app.phoneauth.PhoneAuthFragment
import app.snackbar.AppSnackbar
import app.textfield.ClearTextEndIcon
import app.textfield.DropdownEndIcon
import app.util.KeyboardHelper
import app.wallet.payment.WalletTopUpFragment
import no.talrebex.jalritia.ui.purchase.VoucherCodeInputViewModel
import no.talrebex.jalritia.ui.authentication.smscode.SmsOtpAuthFragment

class SwitchingFocusChangeListener(
  val kind: Int,
  val target: Any,
  ) : View.OnFocusChangeListener {
  override fun onFocusChange(v: View, hasFocus: Boolean) {
    when (kind) {
      0 -> {
        // Runs on both gaining and losing focus, so a snackbar shown by this fragment goes away as
        // soon as focus moves to or from the field.
        val fragment = target as SmsOtpAuthFragment
        val snackbar: AppSnackbar? = fragment.snackbar
        if (snackbar != null) {
          val isCurrent: Boolean = snackbar.isShown
          if (isCurrent) {
            snackbar.dismiss()
          }
        }
      }
      1 -> {
        val fragment = target as WalletTopUpFragment
        // Losing focus leaves the sheet state unchanged.
        if (hasFocus) {
          fragment.behavior.setState(4)
        }
      }
      2 -> {
        val fragment = target as VoucherCodeInputFragment
        val model: VoucherCodeInputViewModel = fragment.viewModel
        if (hasFocus) {
          // Clearing the error as the field gains focus lets the user retype without the error
          // showing, while losing focus keeps whatever error is set.
          model.error.setValue(false)
        }
      }
      3 -> {
        val binding = target as CountryItemBinding
        val input = binding.descriptionInput as EditText
        val cursorVisible: Boolean
        // The cursor is hidden only when the field is unfocused and empty. For example, focused
        // gives visible, unfocused with "abc" gives visible, and unfocused with "" gives hidden.
        if (!hasFocus) {
          val text: CharSequence? = input.text
          cursorVisible = !(text == null || text.length == 0)
        } else {
          cursorVisible = true
        }
        input.isCursorVisible = cursorVisible
      }
      4 -> {
        @Suppress("UNCHECKED_CAST")
        val fields = target as Array<EditText>
        // If any field in the group, possibly v itself, still has focus, the keyboard stays up. It
        // is hidden only when focus has left the whole group.
        for (field in fields) {
          if (field.hasFocus()) {
            return
          }
        }
        KeyboardHelper.hideKeyboard(v)
      }
      5 -> {
        val endIcon = target as ClearTextEndIcon
        // Visibility comes from shouldBeVisible rather than hasFocus, so the icon follows whatever
        // state that method reads.
        endIcon.animateIcon(endIcon.shouldBeVisible())
      }
      6 -> {
        val endIcon = target as DropdownEndIcon
        // Focus is stored before refreshIconState so the refresh sees the new value.
        endIcon.editTextHasFocus = hasFocus
        endIcon.refreshIconState()
        if (!hasFocus) {
          // On blur the icon is unchecked and the popup is no longer marked dirty, so the dropdown
          // starts fresh on the next focus.
          endIcon.setEndIconChecked(false)
          endIcon.dropdownPopupDirty = false
        }
      }
      else -> {
        val fragment = target as PhoneAuthFragment
        val snackbar: AppSnackbar? = fragment.snackbar
        if (snackbar != null) {
          val isCurrent: Boolean = snackbar.isShown
          if (isCurrent) {
            snackbar.dismiss()
          }
        }
      }
    }
  }
}
