/*
 * Shows each order as one list row, with the title taken from its type, the subtitle and status
 * icon taken from its status, and the amount shown through the injected currency formatter.
 * ListAdapter compares each new list against the old one using DIFF_CALLBACK, so callers hand over
 * whole lists through submitList. Rows are recycled, so binding sets every view property again for
 * each row: the text, the icon visibility, clickability, focusability and the click listener. Only
 * rows in the completed state become clickable, and their listener gets both the order and the
 * fragment.
 */
package app.profile.payments

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import app.state.CurrencyFormatter
import app.state.DateTimeUtils
import compat.ColorResolver
import no.talrebex.jalritia.R
import no.talrebex.jalritia.model.OrderInfo
import no.talrebex.jalritia.model.OrderStatus
import payments.PaymentItemClickListener
import payments.PaymentItemDiffCallback
import java.text.DateFormat

class OrderListAdapter(
    private val currencyFormatter: CurrencyFormatter,
    private val receiptOpener: OrdersFragment
) : ListAdapter<OrderInfo, OrderViewHolder>(DIFF_CALLBACK) {
    companion object {
        private val DIFF_CALLBACK = PaymentItemDiffCallback<OrderInfo>(2)
    }

    /**
     * Built once for each adapter and reused for the date of every completed row.
     */
    private val dateTimeFormatter: DateFormat = DateTimeUtils.getDateTimeFormat()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.view_holder_order, parent, false)
        return OrderViewHolder(view)
    }

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        val order = getItem(position)
        // Turns the status into one of five display states, and any status not listed here becomes
        // UNKNOWN. For example, PENDING_REFUND maps to PENDING and shares that icon, but the
        // subtitle below leaves it empty.
        val completionState: CompletionState = when (order.orderStatus) {
            OrderStatus.COMPLETED -> CompletionState.COMPLETED
            OrderStatus.PENDING_PAYMENT, OrderStatus.PENDING_REFUND, OrderStatus.CREATED -> CompletionState.PENDING
            OrderStatus.PAYMENT_FAILED -> CompletionState.WARNING
            OrderStatus.CANCELLED -> CompletionState.CANCELLED
            else -> CompletionState.UNKNOWN
        }

        holder.titleText.text = order.type.toReadableText(holder.itemView.context)
        holder.subtitleText.text = when (order.orderStatus) {
            // A completed order with a null date shows an empty subtitle.
            OrderStatus.COMPLETED -> order.date?.let { dateTimeFormatter.format(it) } ?: ""
            OrderStatus.PAYMENT_FAILED -> holder.itemView.context.getString(R.string.order_payment_failed)
            OrderStatus.PENDING_PAYMENT -> holder.itemView.context.getString(R.string.order_pending_payment)
            OrderStatus.CANCELLED -> holder.itemView.context.getString(R.string.order_cancelled)
            else -> ""
        }
        holder.amountText.text = currencyFormatter.format(order.itemCost)
        completionState.icon.iconResId.let { res ->
            holder.iconImage.run {
                // A resource id of 0 means the state has no icon. Both branches set the visibility
                // because the holder may come from a row that had the other state.
                if (res == 0) {
                    isVisible = false
                } else {
                    isVisible = true
                    setImageResource(res)
                    imageTintList = ColorStateList.valueOf(
                        ColorResolver.getColor(holder.itemView.context, completionState.icon.iconColorResId)
                    )
                }
            }
        }

        if (completionState == CompletionState.COMPLETED) {
            holder.itemView.apply {
                isClickable = true
                isFocusable = true
                setOnClickListener(PaymentItemClickListener(receiptOpener, 1, order))
            }

        } else {
            // Clearing these matters because a recycled row that was completed would otherwise
            // keep the click listener of its previous order.
            holder.itemView.apply {
                isClickable = false
                isFocusable = false
                setOnClickListener(null)
            }
        }
    }
}
