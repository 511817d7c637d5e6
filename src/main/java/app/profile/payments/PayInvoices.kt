/*
 * Pays a list of invoices in order and keeps the displayed invoice map in step with each result.
 * The selected entries are first flagged as processing, then each one is charged through the
 * payments API. A charge that needs web confirmation suspends on a continuation stored in
 * paymentSession until PaymentResultListener resumes it. Each result is rechecked and written
 * back. On the first exception the entries still processing are reset and a message matching the
 * error is emitted, and both paths end by re-splitting the invoices and refreshing payment state
 * and the user's invoice flag.
 */
package app.profile.payments

import kotlin.coroutines.coroutineContext
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.ensureActive
import timber.log.Timber
import no.talrebex.jalritia.R
import no.talrebex.jalritia.model.ChargeCompleted
import no.talrebex.jalritia.model.ConfirmationSessionStripe
import no.talrebex.jalritia.model.Invoice
import no.talrebex.jalritia.model.InvoiceStatus
import no.talrebex.jalritia.model.PaymentIntentServerError
import no.talrebex.jalritia.model.PenaltyInvoice
import no.talrebex.jalritia.model.TripInvoice
import no.talrebex.jalritia.model.UipPlatformError
import no.talrebex.jalritia.ui.profile.payments.InvoicesViewModel
import no.talrebex.jalritia.ui.profile.payments.InvoicesViewModel.PaymentFlowCancelledByUser
import no.talrebex.jalritia.ui.profile.payments.InvoicesViewModel.PaymentFlowCancelledInWeb
import no.talrebex.jalritia.ui.profile.payments.InvoicesViewModel.PaymentWebFlowFailed
import payment.PendingPayment
import java.util.Date

suspend fun InvoicesViewModel.payInvoices(invoices: List<Invoice>) {
    // Mark the selected invoices as processing in the displayed invoices.
    val selectedInvoices = invoices
        .mapNotNull { invoicesById.value!![it.id] }
        .associateBy { it.id }
        .toMutableMap()
    // Only invoices that the current map already holds take part; mapNotNull drops ids missing
    // from invoicesById, so those are never flagged.
    selectedInvoices.values.forEach { invoice ->
        val updatedInvoice = when (invoice) {
            is TripInvoice -> invoice.copy(
                isProcessing = true
            )
            is PenaltyInvoice -> invoice.copy(
                isProcessing = true
            )
            else -> throw NoWhenBranchMatchedException()
        }
        selectedInvoices[updatedInvoice.id] = updatedInvoice
    }

    val payoffInvoices = invoicesById.value!!
        .toMutableMap()
        .apply { putAll(selectedInvoices) }
    // The whole map is replaced, so the flagged entries are in place before the first charge
    // starts.
    invoicesById.value = payoffInvoices

    try {
        // Pay the invoices one by one; the first failure ends the loop.
        invoices.forEach { invoice ->
            coroutineContext.ensureActive()

            // Initiate invoice charge with given id and confirm payment in web if needed.
            val payResult = paymentsRepository.api.pay(invoice.id)
            // A Stripe confirmation session yields whatever invoice the web result resumes with,
            // or throws the exception it is resumed with; a completed charge is marked PAID
            // locally; any other result keeps the invoice unchanged and relies on the recheck
            // below.
            val paidInvoice = when (payResult) {
                is ConfirmationSessionStripe ->
                    // Start a web flow and suspend until its result is delivered.
                    suspendCoroutine {
                        // The continuation is stored before the redirect URL is emitted, so
                        // PaymentResultListener can find it when the web flow reports back.
                        paymentSession = PendingPayment(it, invoice)
                        successEvent.value = payResult.redirectUrl
                    }
                is ChargeCompleted -> when (invoice) {
                    is TripInvoice -> invoice.copy(
                        paidAt = Date(),
                        invoiceStatus = InvoiceStatus.PAID,
                        isSelected = false,
                        isProcessing = false
                    )
                    is PenaltyInvoice -> invoice.copy(
                        paidAt = Date(),
                        invoiceStatus = InvoiceStatus.PAID,
                        isSelected = false,
                        isProcessing = false
                    )
                    else -> throw NoWhenBranchMatchedException()
                }
                else -> {
                    Timber.w("Unexpected invoice payment intent charge type")
                    invoice
                }
            }

            // In any case the invoice status is checked again.
            val updatedInvoice = checkInvoiceStatus(paidInvoice)
            Timber.d("Successfully updated invoice ${updatedInvoice.id}")
            // This is reached only after checkInvoiceStatus returns; if either step throws, this
            // invoice stays flagged and the catch block handles it.
            updateInvoice(updatedInvoice.id, updatedInvoice)
        }
    } catch (error: Exception) {
        Timber.w("Invoices payoff failed somewhere in the middle.")

        summaryVisible.value = false // Hide summary.

        // Selected invoices still processing: open or draft ones are marked as collection failed.
        invoices
            .mapNotNull { invoicesById.value!![it.id] }
            .filter { it.isProcessing }
            .associateBy { it.id }
            .toMutableMap()
            .also {
                // Flagged entries include the failed invoice and every later one: with A, B, C and
                // B failing, B and C are still flagged from the first step. Any of them that is
                // OPEN or DRAFT becomes COLLECTION_FAILED, other statuses are kept, and the flag
                // is cleared.
                it.values.forEach { invoice ->
                    val newState = when (invoice.invoiceStatus) {
                        InvoiceStatus.DRAFT,
                        InvoiceStatus.OPEN -> InvoiceStatus.COLLECTION_FAILED
                        else -> invoice.invoiceStatus
                    }
                    Timber.d("New status for invoice ${invoice.id} on failure: $newState")
                    when (invoice) {
                        is TripInvoice -> it[invoice.id] = invoice.copy(
                            invoiceStatus = newState,
                            isProcessing = false
                        )
                        is PenaltyInvoice -> it[invoice.id] = invoice.copy(
                            invoiceStatus = newState,
                            isProcessing = false
                        )
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }
            .also { invoicesById.value = invoicesById.value!!.toMutableMap().apply { putAll(it) } }

        // These refresh calls run before the error is reported, and the same three calls run again
        // after the catch block.
        splitInvoices(allInvoices.value!!)
        updatePaymentState()

        updateUserInvoiceFlag()

        // Report an error to user.
        when (error) {
            is PaymentIntentServerError -> messageEvent.value = (
                // Message resource per error code, in the code's declaration order.
                when (error.errorCode.ordinal) {
                    0 -> 2132017239
                    1 -> 2132018130
                    2 -> 2132018408
                    3 -> 2132018132
                    4 -> 2132018131
                    5 -> 2132018127
                    else -> R.string.unexpected_error
                }
            )
            is UipPlatformError -> retryEvent.value = error.getLocalizedErrorDescription(resourcesProvider)
            is PaymentFlowCancelledByUser -> Timber.e(error)
            is PaymentFlowCancelledInWeb -> {
                // A cancellation inside the web flow is logged and also shown to the user, unlike
                // a cancellation by the user, which is only logged.
                Timber.e(error)
                showMessage(R.string.web_flow_payment_cancelled)
            }
            is PaymentWebFlowFailed -> {
                Timber.e(error)
                showMessage(R.string.payment_failed_in_web)
            }
            else -> showMessage(R.string.unexpected_error)
        }
    }

    // Reached both after success and after the catch block, so a failed run refreshes twice.
    summaryVisible.value = false // Hide summary.

    splitInvoices(allInvoices.value!!) // Refresh displayed invoices according to statuses.
    updatePaymentState()
    updateUserInvoiceFlag()
}
