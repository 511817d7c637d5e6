/*
 * Holds the message the valid-voucher screen shows, next to the purchase repository and scheduler
 * provider.
 */
package no.talrebex.jalritia.ui.purchase

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.jalritia.state.SchedulerProvider
import app.session.PurchaseRepository

class VoucherCodeValidViewModel(
    val repository: PurchaseRepository,
    val schedulerProvider: SchedulerProvider,
) : ViewModel() {
    /**
     * message has no initial value.
     */
    @JvmField val message = MutableLiveData<String>()
}
