package payment

/** What the payment web screen is doing; it starts idle. */
enum class PaymentEvent { IDLE }
