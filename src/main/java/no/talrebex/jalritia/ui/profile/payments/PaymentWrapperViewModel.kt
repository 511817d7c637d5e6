/*
 * Exposes whether wallet payments are supported, read from system metadata, and a one-shot
 * payments page to open.
 */
package no.talrebex.jalritia.ui.profile.payments

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map

import app.session.SystemMetadataRepository
import app.state.SingleLiveEvent

class PaymentWrapperViewModel(systemRepository: SystemMetadataRepository) : ViewModel() {
    /**
     * This follows every metadataLive update and emits nothing until the metadata has a value.
     */
    val walletSupported: LiveData<Boolean> =
        systemRepository
        .metadataLive
        .map { it.paymentSettings }
        .map { it.walletSupported }

    /** The payments page to turn to (PaymentMethodsFragment.ARG_PAGE), once. */
    val performDeepLink = SingleLiveEvent<Int>()
}
