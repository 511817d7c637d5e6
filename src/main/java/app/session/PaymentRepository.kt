package app.session

import jalritia.api.JalritiaApi
import no.talrebex.jalritia.model.AsyncProcessStatus
import no.talrebex.jalritia.model.PaymentDocumentType

/**
 * Payments of orders and invoices; the screens pay through api.
 */
class PaymentRepository(val api: JalritiaApi) {
    /** Where the payment of the order id stands on the server. */
    suspend fun refresh(id: String): AsyncProcessStatus = api.getAsyncProcessStatus(id, PaymentDocumentType.ORDER)
}
