package app.profile.payments

/** The card banner's button clicks: primary goes to payment, secondary adds a payment method. */
enum class PaymentCardBannerEvent {
    GO_TO_PAYMENT,
    ADD_PAYMENT
}
