/*
 * Receives fragment results for the payments screen and forwards them to the pager's child
 * fragments. Type 0 reads a payment-method-updated flag and, when it is set, asks orders to
 * request payment and invoices to refresh payment state. Any other type reads the web payment
 * status and resumes the invoice view model's suspended payInvoices call with an invoice or a
 * cancellation exception.
 */
package app.profile.payments

import android.os.Bundle
import kotlin.jvm.functions.Function2
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import timber.log.Timber
import no.talrebex.jalritia.ui.profile.payments.InvoicesViewModel.PaymentFlowCancelledByUser
import no.talrebex.jalritia.ui.profile.payments.InvoicesViewModel.PaymentFlowCancelledInWeb
import payment.PaymentStatus

class PaymentResultListener(
    val paymentMethodsFragment: PaymentMethodsFragment,
    val type: Int
) : Function2<Any?, Any?, Any> {
    override fun invoke(requestKey: Any?, result: Any?): Any {
        when (type) {
            0 -> {
                val bundle = result as Bundle
                val wasPaymentAdded = bundle.getBoolean("KEY_PAYMENT_METHOD_UPDATED")
                // Children are looked up by the tag of f plus the page index that ViewPager2's
                // FragmentStateAdapter assigns, so only pages already created are reached; a
                // missing adapter means no page is visited.
                val itemCount = paymentMethodsFragment.pagerAdapter?.pageCount
                if (itemCount == null) Timber.w("Could not deliver payment method update callback to any of payments list fragment.")
                for (index in 0 until (itemCount ?: 0)) {
                    when (val fragment = paymentMethodsFragment.childFragmentManager.findFragmentByTag("f$index")) {
                        is OrdersFragment -> if (wasPaymentAdded) fragment.viewModel.requestPayment()
                        is InvoicesFragment -> if (wasPaymentAdded) fragment.viewModel.updatePaymentState()
                    }
                }
            }
            else -> {
                val bundle = result as Bundle
                val status = bundle.getString("KEY_PAYMENT_WEB_FLOW_STATUS", "UNDEFINED")
                val itemCount = paymentMethodsFragment.pagerAdapter?.pageCount
                if (itemCount == null) Timber.w("Could not deliver invoice payment callback to invoices list fragment.")
                for (index in 0 until (itemCount ?: 0)) {
                    when (val fragment = paymentMethodsFragment.childFragmentManager.findFragmentByTag("f$index")) {
                        is InvoicesFragment -> {
                            fragment.viewModel.apply {
                                paymentSession.let { pendingInvoice ->
                                    // Branches follow the status declaration order.
                                    when (PaymentStatus.valueOf(status).ordinal) {
                                        // Ordinals 0 and 2 resume payInvoices with the stored
                                        // invoice, which is then rechecked; 1 throws
                                        // PaymentFlowCancelledInWeb and any later ordinal
                                        // PaymentFlowCancelledByUser, both ending in the catch
                                        // block of payInvoices.
                                        0 -> {
                                            Timber.i("Payment web flow succeeded.")
                                            pendingInvoice?.continuation?.resume(pendingInvoice.invoice)
                                        }
                                        1 -> pendingInvoice?.continuation?.resumeWithException(PaymentFlowCancelledInWeb())
                                        2 -> pendingInvoice?.continuation?.resume(pendingInvoice.invoice)
                                        else -> pendingInvoice?.continuation?.resumeWithException(PaymentFlowCancelledByUser())
                                    }
                                }
                                // Clearing the session after resuming means a repeated result
                                // finds no continuation, since a continuation can be resumed only
                                // once.
                                paymentSession = null
                            }
                        }
                    }
                }
            }
        }
        return Unit
    }
}
