package no.talrebex.jalritia.ui.purchase

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.onboarding.redeem.BelnoVioActionButtonViewState
import app.onboarding.redeem.ConfirmOrderCoroutine
import app.onboarding.redeem.DiscountMessage
import app.onboarding.redeem.PartnerInputEnablerViewState
import app.onboarding.redeem.PurchasePartnerActions
import app.onboarding.redeem.SubmitBelnoVioCoroutine
import app.onboarding.redeem.SubscriptionOrderMapper
import app.session.PaymentRepository
import app.session.PurchaseRepository
import app.session.UserSessionManager
import app.state.ConnectivityState
import app.state.SingleLiveEvent
import common.BindingValue
import java.util.regex.Pattern
import no.talrebex.jalritia.R
import no.talrebex.jalritia.model.BelnoVioInput
import no.talrebex.jalritia.model.PartnerId
import no.talrebex.jalritia.model.Product
import no.talrebex.jalritia.model.ProductId
import no.talrebex.jalritia.model.SubscriptionOrder
import timber.log.Timber

/**
 * A product bought through a partner: the rider's details the partner needs and the agreement.
 */
class PurchasePartnerViewModel(
    val repository: PurchaseRepository,
    val paymentRepository: PaymentRepository,
    val userRepository: UserSessionManager,
    val networkMonitor: ConnectivityState,
) : ViewModel() {
    /** Whether the partner's discount is on the order, as the partner block's click reads it. */
    enum class DiscountState { NOT_APPLIED, APPLIED }

    /** Each field's error message, 0 for none. */
    data class InputErrors(val fullNameError: Int = 0, val dateOfBirthError: Int = 0, val phoneNumberError: Int = 0)

    val productId = MutableLiveData<ProductId>()
    val product: LiveData<Product?> = productId.switchMap { repository.getProduct(it) }
    val phoneCountryCode = MutableLiveData<String>()
    val phoneNumber = MutableLiveData<String>()
    val dateOfBirth = MutableLiveData<String>()
    val isSubmitting = MutableLiveData(false)
    @JvmField val isTermsAccepted = MutableLiveData(false)
    /** What the partner discount button does next. */
    val partnerCodeState = MutableLiveData(app.onboarding.redeem.DiscountState.APPLY)
    val errorMessage = SingleLiveEvent<String>()

    /** The before-you-pay screen's order, which the partner's discount changes (the screen hands it over). */
    var subscriptionOrder = MutableLiveData<SubscriptionOrder?>()
    /** The button applies the discount when it is not on the order, and revokes it when it is. */
    val discountState: LiveData<DiscountState>
        get() = MutableLiveData(if (partnerCodeState.value == app.onboarding.redeem.DiscountState.REVOKE) DiscountState.APPLIED else DiscountState.NOT_APPLIED)
    val discountMessage = SingleLiveEvent<DiscountMessage>()
    val inputErrors = MutableLiveData(InputErrors())
    val isInputValid = MutableLiveData(false)
    val partnerInputEnabler = MutableLiveData(PartnerInputEnablerViewState())
    val belnoVioActionButton = MutableLiveData(BelnoVioActionButtonViewState())
    val isPurchaseEnabled = MutableLiveData(false)

    companion object {
        @JvmField val fullNamePattern: Pattern = Pattern.compile("\\S+( \\S+)+")
        /** The date of birth as the partner takes it, year-month-day. */
        @JvmField val dateOfBirthPattern: Pattern = Pattern.compile("\\d{4}-\\d{2}-\\d{2}")
        @JvmField val phoneNumberPattern: Pattern = Pattern.compile("\\d{6,15}")
    }

    /** The partner's checkbox shows for a partner's product. */
    fun updatePartnerInputEnabler() {
        partnerInputEnabler.value = PartnerInputEnablerViewState(BindingValue(R.string.partner_details_agree), product.value?.partners?.isNotEmpty() == true)
    }

    /** The partner's discount button: apply or revoke, and not while a request runs. */
    fun updateBelnoVioActionButton() {
        belnoVioActionButton.value = BelnoVioActionButtonViewState(
            BindingValue(if (discountState.value == DiscountState.APPLIED) R.string.discount_code_revoke else R.string.discount_code_apply),
            product.value?.partners?.isNotEmpty() == true,
            isSubmitting.value != true
        )
    }

    /**
     * Checks the date of birth and the phone number against their patterns (a field's error shows
     * its message) and the country code for digits.
     */
    fun updateInputValidity() {
        val dateOfBirthValid = PurchasePartnerActions(this, 18).invoke(dateOfBirth.value) as Boolean
        val phoneNumberValid = PurchasePartnerActions(this, 19).invoke(phoneNumber.value) as Boolean
        PurchasePartnerActions(this, 15).invoke(dateOfBirthValid)
        PurchasePartnerActions(this, 16).invoke(phoneNumberValid)
        isInputValid.value = dateOfBirthValid && phoneNumberValid && phoneCountryCode.value?.toIntOrNull() != null
    }

    /** Buying needs the partner's terms accepted, and no request running. */
    fun updatePurchaseButton() {
        isPurchaseEnabled.value = isTermsAccepted.value == true && isSubmitting.value != true
    }

    /**
     * Puts the partner's discount on the order. The partner's details, when the rider gave any,
     * are checked and sent with the order first, and the order confirmed.
     */
    suspend fun applyDiscount(order: SubscriptionOrder) = submitting {
        val detailsGiven = listOf(phoneCountryCode, phoneNumber, dateOfBirth).any { !it.value.isNullOrBlank() }
        if (detailsGiven) {
            updateInputValidity()
            if (isInputValid.value != true) return@submitting
            SubmitBelnoVioCoroutine(this, order).invoke(viewModelScope)
            ConfirmOrderCoroutine(this, order).invoke(viewModelScope)
        }
        val partnerId = userRepository.user?.partnerAccounts?.firstOrNull()?.partnerId ?: PartnerId.UNKNOWN
        showOrder(paymentRepository.api.applyPartnerDiscount(order.orderId, partnerId))
    }

    /** Takes the partner's discount off the order. */
    suspend fun revokeDiscount(order: SubscriptionOrder) = submitting {
        showOrder(paymentRepository.api.revokeDiscountCode(order.orderId))
    }

    /** The order as it now is, and what the partner's button does next for it. */
    private fun showOrder(order: SubscriptionOrder) {
        subscriptionOrder.value = order
        partnerCodeState.value = SubscriptionOrderMapper.partnerAction(order) as app.onboarding.redeem.DiscountState
    }

    /** Sends the partner's details for the order orderId; a refusal shows as the error message. */
    suspend fun submitBelnoVioInput(orderId: String, input: BelnoVioInput) {
        if (!paymentRepository.api.submitBelnoVioInput(orderId, input)) error("The partner's details were not taken")
    }

    /** Confirms the order orderId once its partner's details are in. */
    suspend fun confirmOrder(orderId: String) {
        if (!paymentRepository.api.confirmOrder(orderId)) error("The order was not confirmed")
    }

    /** Runs block while submitting; an error shows its message. */
    private suspend fun submitting(block: suspend () -> Unit) {
        isSubmitting.value = true
        try {
            block()
        } catch (e: Exception) {
            Timber.w(e, "Partner request failed")
            errorMessage.value = e.message
        } finally {
            isSubmitting.value = false
        }
    }
}
