package app.profile.payments

import no.talrebex.jalritia.model.InvoiceStatus
import no.talrebex.jalritia.model.PenaltyInvoice
import no.talrebex.jalritia.model.TripInvoice
import java.util.Date

// PayInvoices' copies by the Invoice names: paidAt is timePaid, isProcessing is isPaymentInProgress.
// An invoice holds no selection, so isSelected leaves the copy as it is.

fun TripInvoice.copy(
    invoiceStatus: InvoiceStatus? = this.invoiceStatus,
    paidAt: Date? = timePaid,
    isSelected: Boolean = false,
    isProcessing: Boolean = isPaymentInProgress
) = copy(invoiceStatus = invoiceStatus, timePaid = paidAt, isPaymentInProgress = isProcessing)

fun PenaltyInvoice.copy(
    invoiceStatus: InvoiceStatus? = this.invoiceStatus,
    paidAt: Date? = timePaid,
    isSelected: Boolean = false,
    isProcessing: Boolean = isPaymentInProgress
) = copy(invoiceStatus = invoiceStatus, timePaid = paidAt, isPaymentInProgress = isProcessing)
