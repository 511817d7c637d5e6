package app.profile.payments

/**
 * What the invoices screen's main button does. InvoicesBindingImpl branches on the ordinal: 0
 * opens the payment confirmation, 1 and 2 call retry(), so keep this order.
 */
enum class PaymentAction { PAY_NOW, ADD_CARD, CHANGE_CARD, UNDEFINED }
