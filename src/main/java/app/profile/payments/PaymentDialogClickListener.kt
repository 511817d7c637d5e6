/*
 * Dialog click listener whose fixed action code picks the work: 0 launches wallet setup and any
 * other value launches payment method removal, both in the view model's scope.
 */
package app.profile.payments

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class PaymentDialogClickListener(
    private val dialogFragment: PaymentMethodFragment,
    private val action: Int
) : DialogInterface.OnClickListener{

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (action) {
            0 -> {
                val viewModel = dialogFragment.viewModel
                // viewModelScope keeps the call running after the dialog closes.
                viewModel.viewModelScope.launch {
                    viewModel.setupWallet()
                }
            }
            else -> {
                val viewModel = dialogFragment.viewModel
                viewModel.viewModelScope.launch {
                    viewModel.removePaymentMethod()
                }
            }
        }
    }
}
