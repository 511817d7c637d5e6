package no.talrebex.jalritia.ui.purchase

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import app.session.PaymentRepository
import app.session.PurchaseRepository
import app.state.ConnectivityState
import app.state.SingleLiveEvent
import app.onboarding.redeem.DiscountState
import no.talrebex.jalritia.model.Product
import no.talrebex.jalritia.model.ProductId

/**
 * A product bought through a partner: the rider's details the partner needs and the agreement.
 */
class PurchasePartnerViewModel(
    val repository: PurchaseRepository,
    val paymentRepository: PaymentRepository,
    val networkMonitor: ConnectivityState,
) : ViewModel() {
    val productId = MutableLiveData<ProductId>()
    val product: LiveData<Product?> = productId.switchMap { repository.getProduct(it) }
    val phoneCountryCode = MutableLiveData<String>()
    val phoneNumber = MutableLiveData<String>()
    val dateOfBirth = MutableLiveData<String>()
    val isSubmitting = MutableLiveData(false)
    @JvmField val isTermsAccepted = MutableLiveData(false)
    /** What the partner discount button does next. */
    val partnerCodeState = MutableLiveData(DiscountState.APPLY)
    val errorMessage = SingleLiveEvent<String>()
}
