package app.profile.payments

/** What the invoice payment confirmation shows: the formatted amount and the card's last four digits. */
data class PaymentSummary(val amount: String, val last4Digits: String)
