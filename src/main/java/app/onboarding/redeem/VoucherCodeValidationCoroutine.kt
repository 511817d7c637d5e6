/*
 * Looks up the product for the current voucher code. On success it publishes a
 * VoucherCodeValidationResult. Any throwable instead sets the error text and flag and is tracked
 * in analytics. The loading flag is cleared in every case.
 */
package app.onboarding.redeem

import no.talrebex.jalritia.R
import no.talrebex.jalritia.ui.purchase.VoucherCodeInputViewModel
import app.state.ErrorMessages.describeThrowable
import app.state.ErrorMessages.errorMessage
import timber.log.Timber
import common.BindingValue

suspend fun VoucherCodeInputViewModel.validateVoucherCode() {
    try {
        // A null code throws at !!, and the catch block turns that into the error path like any
        // other failure.
        val product = repository.getProductWith(voucherCode.value!!)
        Timber.d("Voucher code validation succeeded.")
        validatedVoucherCodeFound.value = VoucherCodeValidationResult(voucherCode.value!!, product)
    } catch (err: Throwable) {
        Timber.w("Voucher code validation failed: ${describeThrowable(err)}")
        val message = errorMessage(err, connectionInfo, R.string.error_code_validation)
        errorText.value = BindingValue(text = message)
        error.value = true
        analytics.trackError("Onboarding", message)
    } finally {
        // Runs on success, failure and cancellation alike.
        loading.value = false
    }
}
