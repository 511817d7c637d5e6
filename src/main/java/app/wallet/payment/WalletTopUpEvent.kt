package app.wallet.payment

import no.talrebex.jalritia.model.WalletError

/** What the top-up screen is asked to show. */
sealed class WalletTopUpEvent

/** A dialog whose proceed button checks the top-up again. */
data class ShowDialogEvent(val content: DialogContent) : WalletTopUpEvent()

data class DialogContent(val title: String, val message: String)

/** The confirmation asked before a top-up; confirming runs it (DialogClickListener kind 4). */
data class ConfirmTopUpEvent(val content: DialogContent) : WalletTopUpEvent()

/** The payment provider's checkout page at url. */
data class OpenWebEvent(val url: String) : WalletTopUpEvent()

data class ErrorEvent(val error: WalletError) : WalletTopUpEvent()

data object TopUpSuccessEvent : WalletTopUpEvent()
