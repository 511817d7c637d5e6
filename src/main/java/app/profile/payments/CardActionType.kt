package app.profile.payments

/**
 * What the invoices screen's secondary button does. InvoicesBindingImpl calls retry() only at
 * ordinal 0, so keep this order.
 */
enum class CardActionType { CHANGE_CARD, UNDEFINED }
