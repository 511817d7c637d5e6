package no.talrebex.jalritia.ui.profile.partner

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.belnovio.BelnoVioCardFilter
import app.belnovio.BelnoVioCardInputHelperTexts
import app.belnovio.BelnoVioCardViewState
import app.jalritia.state.SchedulerProvider
import app.session.UserSessionManager
import app.state.SingleLiveEvent
import common.BindingValue
import no.talrebex.jalritia.R
import no.talrebex.jalritia.model.BelnoVioCard
import timber.log.Timber

/**
 * The rider's partner transit card: the card on the account, or the inputs to add one.
 */
class BelnoVioCardViewModel(
    val schedulerProvider: SchedulerProvider,
    val userRepository: UserSessionManager,
) : ViewModel() {
    /** ADD when the account has no card yet, REMOVE when it has one. */
    enum class CardActionMode { ADD, REMOVE }

    var idNumber = ""
    var serialNumber = ""
    var fiscalCode = ""
    val card: BelnoVioCard?
        get() = userRepository.user?.partnerAccounts?.firstOrNull(BelnoVioCardFilter.belnoVioFilter) as BelnoVioCard?
    val cardActionMode: CardActionMode
        get() = if (card == null) CardActionMode.ADD else CardActionMode.REMOVE
    val viewState = MutableLiveData(viewStateFor(card))

    private fun viewStateFor(card: BelnoVioCard?) = card.let {
        BelnoVioCardViewState(
            isActionButtonVisible = true,
            isActionButtonEnabled = it != null,
            actionButtonText = schedulerProvider.context.getString(if (it == null) R.string.belnovio_card_add else R.string.belnovio_card_remove),
            isCardContainerVisible = true,
            isCardDetailsVisible = it != null,
            cardDetailsText = BindingValue(text = it?.serialNumber),
            isCardDetailsInputVisible = it == null,
            isCardInfoIconVisible = it != null,
            isCardNotValidVisible = it?.isValid == false,
            isCardOperationInProgress = false
        )
    }
    val helperTexts = MutableLiveData<BelnoVioCardInputHelperTexts>()
    val closeEvent = SingleLiveEvent<Boolean>()
    val showDialogEvent = SingleLiveEvent<Boolean>()
    val clearInputEvent = SingleLiveEvent<Boolean>()
    val messageEvent = SingleLiveEvent<BindingValue>()

    /** The view state as the screen's binding reads it. */
    @JvmField val state = viewState
    /** A click on the message asks for the card info dialog. */
    @JvmField val messageClicked = showDialogEvent

    /** All three inputs are needed to add a card. */
    fun isInputValid(): Boolean = idNumber.isNotBlank() && serialNumber.isNotBlank() && fiscalCode.isNotBlank()

    /** Adds the card from the inputs; the server's error shows as a message. */
    suspend fun performPrimaryCardAction() = runCardOperation {
        val result = userRepository.remoteDataSource.attachPartnerAccount(idNumber.toInt(), serialNumber, fiscalCode)
        result.accountError?.message
    }

    /** Removes the card on the account; the server's error shows as a message. */
    suspend fun performSecondaryCardAction() = runCardOperation {
        val result = userRepository.remoteDataSource.detachPartnerAccount(card!!.partnerId)
        result.remoteDetachPartnerError?.message
    }

    /**
     * Shows the progress while [operation] runs; then the server's error message (what
     * [operation] returns) or, on success, the account's card as the user now has it.
     */
    private suspend fun runCardOperation(operation: suspend () -> String?) {
        viewState.value = viewState.value!!.copy(isCardOperationInProgress = true, isActionButtonEnabled = false)
        try {
            val error = operation()
            if (error != null) messageEvent.value = BindingValue(text = error)
            else userRepository.refreshCurrentUser()
        } catch (e: Exception) {
            Timber.w(e, "Partner card operation failed")
            messageEvent.value = BindingValue(R.string.error_generic_unknown_message)
        }
        // Cleared first: the screen's text watchers then store the empty inputs and set the button
        // from them, before the state for the card as it now is.
        if (card != null) clearInputEvent.value = true
        viewState.value = viewStateFor(card).copy(isActionButtonEnabled = card != null || isInputValid())
    }
}
