/*
 * Holds the voucher entry screen's state: the typed code, a loading flag, an error flag with its
 * text, and a one-shot validation result. Submitting clears any old error, sets loading and
 * launches validateVoucherCode in viewModelScope.
 */
package no.talrebex.jalritia.ui.purchase

import analytics.AnalyticsEventLogger
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.jalritia.state.ResourcesProvider
import app.jalritia.state.SchedulerProvider
import app.onboarding.redeem.VoucherCodeValidationResult
import app.onboarding.redeem.validateVoucherCode
import app.session.PurchaseRepository
import app.state.SingleLiveEvent
import common.BindingValue
import kotlinx.coroutines.launch

class VoucherCodeInputViewModel(
    val repository: PurchaseRepository,
    val analytics: AnalyticsEventLogger,
    schedulerProvider: SchedulerProvider,
) : ViewModel() {
    /**
     * A resources helper built from the scheduler's context when the view model is created.
     */
    val connectionInfo = ResourcesProvider(schedulerProvider.context)
    @JvmField val voucherCode = MutableLiveData<String>()
    /** The binding's name for voucherCode: the same live data. */
    @JvmField val code: MutableLiveData<String> = voucherCode
    @JvmField val loading = MutableLiveData(false)
    @JvmField val title = MutableLiveData<BindingValue>()
    val error = MutableLiveData(false)
    val errorText = MutableLiveData<BindingValue?>()
    /**
     * Only a non-blank code enables the button, so "   " gives false. The field has no value until
     * voucherCode is first set.
     */
    val buttonEnabled: LiveData<Boolean> = voucherCode.map { !it.isNullOrBlank() }
    /**
     * A single-live event, so each validation result is delivered once.
     */
    val validatedVoucherCodeFound = SingleLiveEvent<VoucherCodeValidationResult>()

    /**
     * submit and submitVoucherCode do the same thing, so either name can be bound.
     */
    fun submit() = submitVoucherCode()

    fun submitVoucherCode() {
        // The old error is cleared before loading starts, so it does not show while the new code
        // is being checked.
        resetError()
        loading.value = true
        viewModelScope.launch { validateVoucherCode() }
    }

    fun resetError() {
        error.value = false
        errorText.value = null
    }
}
