/*
 * Holds an invoice for a fine and builds it from a remote invoice's untyped field map, filling the
 * shared Invoice fields plus the overdue flag and payment time.
 */
package no.talrebex.jalritia.model

import state.RemoteInvoice
import java.util.Date

/** An invoice for a fine. */
data class PenaltyInvoice(
    override val id: String,
    override val token: String,
    override val totalCost: Double,
    override val invoiceStatus: InvoiceStatus?,
    override val periodStart: Date?,
    override val periodEnd: Date?,
    override val isPayable: Boolean,
    val isOverdue: Boolean,
    val timePaid: Date?,
    val isPaymentInProgress: Boolean = false,
) : Invoice(id, token, totalCost, invoiceStatus, periodStart, periodEnd, isPayable, timePaid, isPaymentInProgress) {
    companion object {
        /**
         * Casts throw on a missing id, token or totalCost; an unknown status gives null; the flags
         * are true only for a literal true; isPaymentInProgress stays false.
         */
        fun fromRemote(invoice: RemoteInvoice) = with(invoice.fields) {
            PenaltyInvoice(
                this["id"] as String, this["token"] as String, (this["totalCost"] as Number).toDouble(),
                InvoiceStatus.entries.firstOrNull { it.name == this["status"] }, date(this["periodStart"]),
                date(this["periodEnd"]), this["isPayable"] == true, this["isOverdue"] == true, date(this["paidAt"])
            )
        }
    }
}
