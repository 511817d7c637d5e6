/*
 * Holds one payment document line as display text paired with its amount string.
 */
package app.trip

data class PaymentDocumentLineText(val text: String, val amount: String)
