package payment

/**
 * How the payment web flow ended, in the order the result listeners read by ordinal: succeeded,
 * cancelled in the web page, pending, or not known.
 */
enum class PaymentStatus { SUCCEEDED, CANCELLED, PENDING, UNDEFINED }
