package no.talrebex.jalritia.model

import app.graphql.PaymentDocument2

/**
 * The payment document of an ended trip: PostTripInvoice or PostTripOrder.
 */
interface PaymentDocument {
    companion object {
        /**
         * An order or an invoice, as the server sent it; null for any other document.
         */
        fun fromRemote(remote: PaymentDocument2): PaymentDocument? =
            remote.onOrder?.let { PostTripOrder.from(it.tripOrderFields) }
                ?: remote.onInvoiceTrip?.let { PostTripInvoice(it.token, InvoiceStatus.fromRemote(it.status)) }
    }
}
