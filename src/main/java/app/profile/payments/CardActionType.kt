package app.profile.payments

/** What the invoices screen's secondary button does. */
enum class CardActionType { UNDEFINED, CHANGE_CARD }
