/*
 * Gives the card and wallet banner views their own names for values and buttons on two generated
 * binding classes. Each getter reads the binding's backing field directly. The button accessors
 * hand back views the binding holds under other names, so callers attach listeners and styling
 * through these names.
 */
package no.talrebex.jalritia.ui.profile.payments

import android.graphics.drawable.Drawable
import android.widget.Button
import app.ui.binding.ActionPanelBinding
import app.ui.binding.PurchaseSummaryBinding
import common.BindingValue

// The names CardBannerView uses on ActionPanelBinding (view_card_banner). Values without a
// setter of their own are written to the field and applied by a full rebind.
var ActionPanelBinding.icon: Drawable?
    get() = mIcon
    set(value) { mIcon = value; invalidateAll() }
var ActionPanelBinding.title: BindingValue?
    get() = mTitle
    set(value) { mTitle = value; invalidateAll() }
var ActionPanelBinding.message: BindingValue?
    get() = mMessage
    set(value) { mMessage = value; invalidateAll() }
var ActionPanelBinding.primaryLabel: Int?
    get() = mPrimaryText
    set(value) { mPrimaryText = value; invalidateAll() }
/**
 * Goes through the binding's generated setter, which marks just this variable dirty and requests a
 * rebind, instead of invalidating every expression.
 */
var ActionPanelBinding.primaryButtonEnabled: Boolean?
    get() = mPrimaryEnabled
    set(value) = setPrimaryEnabled(value)
var ActionPanelBinding.secondaryButtonLabel: Int?
    get() = mSecondaryText
    set(value) = setSecondaryText(value)
var ActionPanelBinding.secondaryButtonVisible: Boolean?
    get() = mSecondaryVisible
    set(value) = setSecondaryVisible(value)
var ActionPanelBinding.secondaryButtonEnabled: Boolean?
    get() = mSecondaryEnabled
    set(value) = setSecondaryEnabled(value)
/**
 * The primary button is the view the binding names subtitleText.
 */
val ActionPanelBinding.primaryButton: Button get() = subtitleText
/**
 * The secondary button is the view the binding names primaryTint.
 */
val ActionPanelBinding.secondaryButton: Button get() = primaryTint

// The names WalletBannerView uses on PurchaseSummaryBinding (view_wallet_banner).
var PurchaseSummaryBinding.icon: Drawable?
    get() = mIcon
    set(value) { mIcon = value; invalidateAll() }
var PurchaseSummaryBinding.leadingText: BindingValue?
    get() = mTitle
    set(value) { mTitle = value; invalidateAll() }
var PurchaseSummaryBinding.trailingText: BindingValue?
    get() = mMessage
    set(value) { mMessage = value; invalidateAll() }
/**
 * Shows or hides the trailing text through the binding's message-visibility variable.
 */
var PurchaseSummaryBinding.lastVisible: Boolean?
    get() = mMessageVisible
    set(value) { mMessageVisible = value; invalidateAll() }
var PurchaseSummaryBinding.firstLabel: Int?
    get() = mPrimaryText
    set(value) = setPrimaryText(value)
var PurchaseSummaryBinding.firstEnabled: Boolean?
    get() = mPrimaryEnabled
    set(value) = setPrimaryEnabled(value)
var PurchaseSummaryBinding.secondLabel: Int?
    get() = mSecondaryText
    set(value) = setSecondaryText(value)
var PurchaseSummaryBinding.secondVisible: Boolean?
    get() = mSecondaryVisible
    set(value) = setSecondaryVisible(value)
var PurchaseSummaryBinding.secondEnabled: Boolean?
    get() = mSecondaryEnabled
    set(value) = setSecondaryEnabled(value)
/**
 * The first button is the view the binding names titleText.
 */
val PurchaseSummaryBinding.firstButton: Button get() = titleText
/**
 * The second button is the view the binding names secondaryColor.
 */
val PurchaseSummaryBinding.secondButton: Button get() = secondaryColor
