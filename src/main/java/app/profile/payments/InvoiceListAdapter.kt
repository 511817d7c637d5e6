/*
 * Renders invoices in a diffing list adapter: each row gets a title by invoice type, a status
 * line, the formatted total and one date, with the icon and action button always hidden.
 */
package app.profile.payments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.state.CurrencyFormatter
import app.state.DateTimeUtils
import no.talrebex.jalritia.R
import no.talrebex.jalritia.model.Invoice
import no.talrebex.jalritia.model.InvoiceStatus
import no.talrebex.jalritia.model.TripInvoice

/** The invoices list: what each invoice is for, its state, its amount and its period. */
class InvoiceListAdapter(
    private val currencyFormatter: CurrencyFormatter
) : ListAdapter<Invoice, InvoiceViewHolder>(DIFF_CALLBACK) {

    /**
     * Built once per adapter and reused for every row's date.
     */
    private val dateFormatter = DateTimeUtils.getDateTimeFormat()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        InvoiceViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_holder_invoice, parent, false))

    override fun onBindViewHolder(holder: InvoiceViewHolder, position: Int) {
        val invoice = getItem(position)
        val context = holder.itemView.context
        holder.titleText.setText(if (invoice is TripInvoice) R.string.wpay_invoice_trip else R.string.wpay_invoice_fine)
        // Any status other than paid, open or collection failed, including a missing one, shows as
        // closed.
        holder.subtitleText.text = context.getString(when (invoice.invoiceStatus) {
            InvoiceStatus.PAID -> R.string.wpay_invoice_paid
            InvoiceStatus.OPEN -> R.string.wpay_invoice_open
            InvoiceStatus.COLLECTION_FAILED -> R.string.order_payment_failed
            else -> R.string.wpay_invoice_closed
        })
        holder.amountText.text = currencyFormatter.format(invoice.totalCost)
        // The payment date comes first; an unpaid invoice shows its period end instead, and with
        // neither date the field is emptied so a recycled row shows no stale date.
        holder.dateText.text = (invoice.paidAt ?: invoice.periodEnd)?.let { dateFormatter.format(it) } ?: ""
        // Hidden on every bind so recycled holders never show them.
        holder.iconImage.isVisible = false
        holder.actionButton.isVisible = false
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Invoice>() {
            // Identity is the invoice id, so a status change updates the same row rather than
            // removing it and inserting a new one.
            override fun areItemsTheSame(oldItem: Invoice, newItem: Invoice) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: Invoice, newItem: Invoice) = oldItem == newItem
        }
    }
}
