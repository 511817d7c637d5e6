/*
 * One observer class handles either the loading state or the enabled state of the submit button,
 * chosen by field.
 */
package app.onboarding.redeem

import androidx.lifecycle.Observer
import app.ui.binding.VoucherCodeInputBinding

class VoucherFieldObserver(private val binding: VoucherCodeInputBinding, private val field: VoucherCodeField) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        when (field) {
            VoucherCodeField.LOADING -> {
                // False does not stop the loading animation.
                if (value) {
                    binding.submitButton.startLoading()
                }
            }
            VoucherCodeField.BUTTON -> {
                binding.submitButton.isEnabled = value
            }
        }
    }
    enum class VoucherCodeField { LOADING, BUTTON }
}
