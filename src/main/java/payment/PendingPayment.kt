package payment

import kotlin.coroutines.Continuation
import no.talrebex.jalritia.model.Invoice

/** An invoice being paid in the web flow, and the payment waiting for the flow's result. */
class PendingPayment(val continuation: Continuation<Invoice>, val invoice: Invoice)
