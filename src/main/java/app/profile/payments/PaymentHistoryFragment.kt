/*
 * Shows the rider's payment history as one list built from two view models, completed orders and
 * paid invoices, newest first. Both sources feed a MediatorLiveData whose single update lambda
 * rebuilds the whole list from the current value of each source, whichever of them changed. The
 * merged list goes to a ListAdapter, and an empty-state text is shown whenever the list is empty.
 */
package app.profile.payments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.MediatorLiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.state.DateTimeUtils
import app.ui.HiltScreenFragment
import decoration.DividerDecoration
import java.util.Date
import no.talrebex.jalritia.R
import no.talrebex.jalritia.model.InvoiceStatus
import no.talrebex.jalritia.model.OrderStatus
import no.talrebex.jalritia.model.TripInvoice
import no.talrebex.jalritia.ui.profile.payments.InvoicesViewModel
import no.talrebex.jalritia.ui.profile.payments.OrdersInfoViewModel

/**
 * The payment history page of the payments screen: the rider's completed orders and paid invoices,
 * newest first.
 */
class PaymentHistoryFragment : HiltScreenFragment() {

    /** One payment made: what it paid for, when, and how much. */
    data class Payment(val title: Int, val date: Date?, val amount: Double)

    /**
     * Both view models are scoped to this fragment, so their data lives as long as the fragment,
     * not the payments screen around it.
     */
    private val ordersViewModel by viewModels<OrdersInfoViewModel>()
    private val invoicesViewModel by viewModels<InvoicesViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_payment_history, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val formatter = invoicesViewModel.currencyFormatter
        val dateFormatter = DateTimeUtils.getDateTimeFormat()
        val adapter = object : ListAdapter<Payment, OrderViewHolder>(DIFF_CALLBACK) {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                OrderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_holder_order, parent, false))

            override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
                // A payment without a date gets a blank subtitle, and the row icon is always
                // hidden here.
                val payment = getItem(position)
                holder.titleText.setText(payment.title)
                holder.subtitleText.text = payment.date?.let { dateFormatter.format(it) } ?: ""
                holder.amountText.text = formatter.format(payment.amount)
                holder.iconImage.isVisible = false
            }
        }
        /**
         * Inside run, the local adapter shadows the RecyclerView's own adapter property, so the
         * line below assigns the ListAdapter built above.
         */
        view.findViewById<RecyclerView>(R.id.wpay_history_list).run {
            layoutManager = LinearLayoutManager(view.context)
            addItemDecoration(DividerDecoration(view.context, R.drawable.payments_list_divider))
            this.adapter = adapter
        }
        val empty = view.findViewById<TextView>(R.id.wpay_history_empty)
        /**
         * Until either source has a value, payments holds none, so the observer does not run and
         * the empty text keeps its layout default.
         */
        val payments = MediatorLiveData<List<Payment>>()
        /**
         * The argument is ignored because both sources are read again in full. For example, 2
         * completed orders and 1 paid invoice give 3 rows. sortedByDescending treats a null date
         * as smallest, so undated payments come last.
         */
        val update = { _: Any? ->
            val orders = ordersViewModel.allOrders.value.orEmpty()
                .filter { it.orderStatus == OrderStatus.COMPLETED }
                .map { Payment(R.string.wpay_order_title, it.date, it.itemCost) }
            val invoices = invoicesViewModel.invoices.value.orEmpty()
                .filter { it.invoiceStatus == InvoiceStatus.PAID }
                .map { Payment(if (it is TripInvoice) R.string.wpay_invoice_trip else R.string.wpay_invoice_fine, it.paidAt, it.totalCost) }
            payments.value = (orders + invoices).sortedByDescending { it.date }
        }
        payments.addSource(ordersViewModel.allOrders, update)
        payments.addSource(invoicesViewModel.invoices, update)
        payments.observe(viewLifecycleOwner) {
            adapter.submitList(it)
            empty.isVisible = it.isEmpty()
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Payment>() {
            override fun areItemsTheSame(oldItem: Payment, newItem: Payment) = oldItem == newItem
            // A Payment has no id, so identity is its whole value. A payment whose amount changes
            // is diffed as a removal plus an insertion, and two equal payments count as the same
            // item.
            override fun areContentsTheSame(oldItem: Payment, newItem: Payment) = oldItem == newItem
        }
    }
}
