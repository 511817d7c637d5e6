/*
 * Handles the positive button of the subscription dialogs; the mode given at construction picks
 * the action, and the clicked button is not consulted. Mode 0 starts repayment. Mode 1 enables or
 * disables auto-renewal according to the view model's renewalAction. Every other mode launches the
 * pending action. The coroutine work runs in the view model's scope, so it outlives the dialog and
 * is cancelled when the view model is cleared.
 */
package app.profile

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import no.talrebex.jalritia.model.User
import no.talrebex.jalritia.ui.profile.SubscriptionCardFragment
import tracing.Tracer

class SubscriptionDialogListener(val fragment: SubscriptionCardFragment, val exception: Int) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (exception) {
            0 -> {
                fragment.startRepayment()
            }
            1 -> {
                val model = fragment.viewModel
                // Ordinal 0 enables renewal for the current subscription's product, and ordinal 1
                // disables it for the first listed renewal; any other ordinal does nothing.
                when (model.renewalAction.ordinal) {
                    0 -> {
                        (model.user.value as User?)?.subscription?.product?.let { product ->
                            model.viewModelScope.launch(
                                EmptyCoroutineContext,
                                CoroutineStart.DEFAULT,
                                ConsentType(model, product.id.value, true, null),
                            )
                            // Makes the let result non-null, so the warning below runs only when
                            // the product is missing.
                            Unit
                        } ?: run {
                            Tracer.shared.warn("Enabling renewal failed: productId is not available")
                        }
                    }
                    1 -> {
                        (model.user.value as User?)?.let { user ->
                            val productId = user.productRenewals.getOrNull(0)?.productId?.takeIf {
                                it.value.isNotEmpty()
                            }
                            productId?.let {
                                model.viewModelScope.launch(
                                    EmptyCoroutineContext,
                                    CoroutineStart.DEFAULT,
                                    ConsentType(model, it.value, false, null),
                                )
                                Unit
                            } ?: run {
                                Tracer.shared.warn("Disabling renewal failed: productId is not available")
                            }
                        } ?: run {
                            // Reached when the view model's user value is null.
                            Tracer.shared.warn("Disabling renewal failed: user is not available")
                        }
                    }
                }
            }
            else -> {
                val model = fragment.viewModel
                model.viewModelScope.launch(
                    EmptyCoroutineContext,
                    CoroutineStart.DEFAULT,
                    PendingActionTask(model, null),
                )
            }
        }
    }
}
