package app.trip

/**
 * Total is nullable, so a document can list charges without a total.
 */
data class PaymentDocumentLinesData(
    val charges: List<PaymentDocumentLineText>,
    val total: PaymentDocumentLineText?
)
