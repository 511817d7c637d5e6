package app.belnovio

import app.partnercard.PartnerCardViewState
import common.BindingValue

/**
 * Represents [BelnoVioCardViewModel] states that are displayed on the screen.
 *
 * @param isActionButtonVisible whether if action button is visible or not.
 * @param isActionButtonEnabled whether if action button is enabled or not.
 * @param actionButtonText the action text to be displayed.
 * @param isCardContainerVisible whether if the card container is visible  or not.
 * @param isCardDetailsVisible whether if card details is visible or not
 * @param cardDetailsText card details text.
 * @param isCardDetailsInputVisible whether if the card details input is visible or not .
 * @param isCardInfoIconVisible whether if the info icon is visible or not.
 * @param isCardNotValidVisible whether if the card not valid message is visible or not.
 * @param isCardOperationInProgress whether if the card operation is in progress or not.
 *
 * @see BelnoVioCardViewModel
 * @see BelnoVioCardFragment
 * @see BelnoVioCardInputHelperTexts
 */
data class BelnoVioCardViewState(
    val isActionButtonVisible: Boolean,
    val isActionButtonEnabled: Boolean,
    val actionButtonText: String,
    val isCardContainerVisible: Boolean,
    val isCardDetailsVisible: Boolean,
    val cardDetailsText: BindingValue,
    val isCardDetailsInputVisible: Boolean,
    val isCardInfoIconVisible: Boolean,
    val isCardNotValidVisible: Boolean,
    val isCardOperationInProgress: Boolean
) : PartnerCardViewState(
    cardDetailsText, isCardDetailsVisible, isCardNotValidVisible, isActionButtonVisible, isActionButtonEnabled,
    actionButtonText, isCardContainerVisible, isCardOperationInProgress
)
