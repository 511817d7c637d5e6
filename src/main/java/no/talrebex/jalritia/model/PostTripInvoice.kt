/*
 * Invoice document of an ended trip, built by PaymentDocument.fromRemote from token and status.
 */
package no.talrebex.jalritia.model

data class PostTripInvoice(
    val token: String,
    val status: InvoiceStatus
) : PaymentDocument
