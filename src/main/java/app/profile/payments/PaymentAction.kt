package app.profile.payments

/** What the invoices screen's main button does. */
enum class PaymentAction { UNDEFINED, ADD_CARD, CHANGE_CARD, PAY_NOW }
