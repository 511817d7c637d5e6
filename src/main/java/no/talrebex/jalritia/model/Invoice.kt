/*
 * Builds the app's invoice model from a remote invoice, choosing the subtype by which linked
 * object is present.
 */
package no.talrebex.jalritia.model

import state.RemoteInvoice
import java.util.Date

sealed class Invoice(
    open val id: String,
    open val token: String,
    open val totalCost: Double,
    open val invoiceStatus: InvoiceStatus?,
    open val periodStart: Date?,
    open val periodEnd: Date?,
    open val isPayable: Boolean,
    open val paidAt: Date?,
    open val isProcessing: Boolean = false,
) {
    companion object {
        /**
         * Exact, case-sensitive match on the typename; fromRemote does not consult this check.
         */
        fun isSupportedType(typeName: String): Boolean {
            return typeName == "InvoiceTrip" || typeName == "InvoiceFine"
        }

        /**
         * trip is checked before penalty, so a remote invoice with both becomes a TripInvoice; one
         * with neither throws.
         */
        fun fromRemote(invoice: RemoteInvoice): Invoice {
            return when {
                invoice.trip != null -> TripInvoice.fromRemote(invoice)
                invoice.penalty != null -> PenaltyInvoice.fromRemote(invoice)
                else -> throw java.lang.IllegalArgumentException("Unknown invoice type")
            }
        }
    }
}
