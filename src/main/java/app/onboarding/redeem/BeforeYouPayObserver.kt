/*
 * Each instance serves one kind, fixed at construction, and invoke casts the observed value to
 * that kind's type. It then updates the fragment's binding, shows a dialog, sheet or web page, or
 * starts a view model coroutine. The shared state it reads is the view model's subscription order
 * and discount code error, and kind 8 writes the partner view model's partnerCodeState.
 */
package app.onboarding.redeem

import android.graphics.Paint
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import app.wallet.payment.setPaymentMethods
import app.wallet.payment.web.PaymentWebFragment
import callbacks.ClickFunction
import callbacks.Initializer
import kotlinx.coroutines.launch
import no.talrebex.jalritia.R
import no.talrebex.jalritia.model.AsyncProcessCompleted
import no.talrebex.jalritia.model.AsyncProcessStatus
import no.talrebex.jalritia.model.PaymentMethodType
import no.talrebex.jalritia.ui.custom.PaymentsBottomSheetViewModel
import payments.PaymentItemClickListener
import payments.PaymentsBottomSheetFragment

/**
 * The before-you-pay screen's observers, by kind: 0 the payment's outcome (paid ends the
 * purchase), 1 the payment sheet, 2 the provider's page, 3 the partner's error, 4 the method picked
 * in the sheet, 5 the summary's rows, 6 a dialog, 7 an error, 8 loading (the discount code and
 * partner discount buttons), 9 the pay button's label, 10 the partner discount, 11 the partner's
 * details being sent.
 */
class BeforeYouPayObserver(val fragment: BeforeYouPayFragment, val kind: Int) : ClickFunction {
    /**
     * A no-op action for dialogs whose OK button only closes them (kinds 3, 6 and 7).
     */
    private val dismiss = object : Initializer {
        override fun invoke(): Any? = Unit
    }

    override fun invoke(value: Any?): Any? {
        // With no binding, the view is gone, so nothing is touched and every kind returns Unit.
        val binding = fragment.binding ?: return Unit
        val viewModel = fragment.getBeforeYouPayViewModel()
        when (kind) {
            0 -> {
                // A null status is ignored; only AsyncProcessCompleted counts as paid, and every
                // other status opens the pending dialog below.
                val status = value as AsyncProcessStatus? ?: return Unit
                if (status == AsyncProcessCompleted) {
                    // The pass is paid: the purchase, and with it onboarding, is done.
                    val done = object : Initializer {
                        override fun invoke(): Any? = fragment.getOnboardingViewModel().completeReturningUser()
                    }
                    fragment.showDialog(null, fragment.getString(R.string.purchase_completed), R.string.general_button_ok, done, null)
                } else {
                    // Not paid yet: the rider has the order checked again at the provider, or pays
                    // it again with the method picked before.
                    val orderId = viewModel.subscriptionOrder.value?.orderId ?: return Unit
                    // Both buttons need the order id, so without a subscription order no dialog
                    // shows; each launches its coroutine in the view model's scope, not the
                    // dialog's.
                    com.google.android.material.dialog.MaterialAlertDialogBuilder(fragment.requireContext())
                        .setMessage(R.string.purchase_pending)
                        .setPositiveButton(R.string.products_purchase_recheck) { _, _ ->
                            viewModel.viewModelScope.launch { RefreshAndCompletePurchaseCoroutine(viewModel, orderId).invoke(this) }
                        }
                        .setNeutralButton(R.string.products_purchase_retry) { _, _ ->
                            viewModel.viewModelScope.launch { RetryPurchaseCoroutine(viewModel, orderId).invoke(this) }
                        }
                        .setNegativeButton(R.string.general_button_ok, null)
                        .create().show()
                }
            }
            1 -> {
                // The methods go to the sheet's shared view model before the sheet is shown, so it
                // opens with them; a null list becomes empty.
                @Suppress("UNCHECKED_CAST")
                (fragment.paymentsBottomSheetViewModelLazy.value as PaymentsBottomSheetViewModel).setPaymentMethods((value as List<PaymentMethodType>?).orEmpty())
                PaymentsBottomSheetFragment().show(fragment.parentFragmentManager, "payments")
            }
            2 -> {
                val url = value as String? ?: return Unit
                val web = PaymentWebFragment()
                web.arguments = bundleOf(PaymentWebFragment.ARG_WEB_URL to url, PaymentWebFragment.ARG_REQUEST_KEY to "PaymentWebRequest")
                web.show(fragment.parentFragmentManager, "payment")
            }
            // Partner errors and general errors share one plain dialog; a null message shows
            // nothing.
            3, 7 -> {
                val message = value as String? ?: return Unit
                fragment.showDialog(null, message, R.string.general_button_ok, dismiss, null)
            }
            4 -> {
                val type = value as PaymentMethodType? ?: return Unit
                // A picked method with no order does nothing; otherwise
                // SelectPaymentMethodCoroutine runs for that order and method.
                val order = viewModel.subscriptionOrder.value ?: return Unit
                viewModel.viewModelScope.launch { SelectPaymentMethodCoroutine(viewModel, order.orderId, type).invoke(this) }
            }
            5 -> {
                val rows = binding.root.findViewById<LinearLayout>(R.id.order_items)
                // Rows are rebuilt from scratch on each change, so no old row stays behind; a null
                // list leaves the block empty.
                rows.removeAllViews()
                for (item in (value as List<*>?).orEmpty()) {
                    val row = item as OrderViewItem
                    rows.addView(TextView(fragment.requireContext()).apply {
                        // Text, two spaces, then the price or nothing: an item "Pass" priced "99
                        // kr" reads "Pass  99 kr".
                        text = row.itemText + "  " + row.priceText.orEmpty()
                        // The item's icon goes on the left and the price icon on the right; a 0 id
                        // means no icon there.
                        setCompoundDrawablesWithIntrinsicBounds(row.iconResId, 0, row.priceIconResId, 0)
                        // The strike flag is added to the existing paint flags, not put in their
                        // place.
                        if (row.isStrikeThrough) paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                        setOnClickListener(PaymentItemClickListener(fragment, 3, row))
                    })
                }
            }
            6 -> {
                // Only ShowFirstRegistrationFeeInfo events show a dialog; any other value is
                // dropped.
                val event = value as? ShowFirstRegistrationFeeInfo ?: return Unit
                fragment.showDialog(null, event.message, R.string.general_button_ok, dismiss, null)
            }
            8 -> {
                val loading = value as Boolean? ?: false
                // Read from the current order, not from the value: with loading false and a
                // discount on the order, the input stays disabled while the button is enabled and
                // labelled revoke.
                val discounted = viewModel.subscriptionOrder.value?.discount != null
                binding.inputLayout.isEnabled = !loading && !discounted
                binding.secondaryButton.isEnabled = !loading
                binding.secondaryButton.setText(if (discounted) R.string.discount_code_revoke else R.string.discount_code_apply)
                // The error's resource id, if any, becomes text; null clears the error.
                binding.txtError.text = viewModel.discountCodeError.value?.let { fragment.getString(it) }
                val partnerDiscounted = viewModel.subscriptionOrder.value?.discount?.partnerId != null
                // Only a discount carrying a partner id switches the partner button to revoke; any
                // other discount, or none, sets apply.
                fragment.getPurchasePartnerViewModel().partnerCodeState.value = if (partnerDiscounted) DiscountState.REVOKE else DiscountState.APPLY
            }
            // The label comes ready-made; null clears it.
            9 -> binding.payButton.text = value as String?
            10 -> (binding.innerBinding.submitButton as TextView).setText(
                if (value == DiscountState.REVOKE) R.string.discount_code_revoke else R.string.discount_code_apply
            )
            else -> {
                // Every kind not matched above lands here; null counts as not sending, and the
                // submit button is disabled while the details are sent.
                val submitting = value as Boolean? ?: false
                binding.innerBinding.submitButton.isEnabled = !submitting
            }
        }
        return Unit
    }
}
