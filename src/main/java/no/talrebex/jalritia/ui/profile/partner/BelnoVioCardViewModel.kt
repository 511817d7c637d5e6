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
import no.talrebex.jalritia.model.BelnoVioCard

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
    val viewState = MutableLiveData(card.let {
        BelnoVioCardViewState(
            isActionButtonVisible = true,
            isActionButtonEnabled = it != null,
            actionButtonText = "",
            isCardContainerVisible = true,
            isCardDetailsVisible = it != null,
            cardDetailsText = BindingValue(text = it?.serialNumber),
            isCardDetailsInputVisible = it == null,
            isCardInfoIconVisible = it != null,
            isCardNotValidVisible = it?.isValid == false,
            isCardOperationInProgress = false
        )
    })
    val helperTexts = MutableLiveData<BelnoVioCardInputHelperTexts>()
    val closeEvent = SingleLiveEvent<Boolean>()
    val showDialogEvent = SingleLiveEvent<Boolean>()
    val clearInputEvent = SingleLiveEvent<Boolean>()
    val messageEvent = SingleLiveEvent<BindingValue>()

    /** All three inputs are needed to add a card. */
    fun isInputValid(): Boolean = idNumber.isNotBlank() && serialNumber.isNotBlank() && fiscalCode.isNotBlank()
}
