/*
 * Groups a payment document's order line texts with an optional total line.
 */
package app.trip

data class PaymentDocumentLinesData(
    val orderLineTexts: List<PaymentDocumentLineText>,
    val totalLineText: PaymentDocumentLineText?
)
