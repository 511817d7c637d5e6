/*
 * Adapter showing wallet transaction items as payment method chip rows. ListAdapter diffs each
 * submitted list and rebinds only the changed rows, and tapping a row hands that item's order
 * token to the click callback.
 */
package app.profile.payments

import androidx.recyclerview.widget.ListAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.ChipPaymentMethodActionBinding
import androidx.core.content.ContextCompat
import compat.ColorStateListCompat
import payments.PaymentItemDiffCallback

class PaymentItemAdapter(
    private val onItemClick: (String) -> Unit
) : ListAdapter<WalletTransactionListItemUi, ActionViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActionViewHolder {
        val binding = ChipPaymentMethodActionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ActionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ActionViewHolder, position: Int) {
        val item = getItem(position)
        holder.item.apply {
            bindingValue = item.bindingValue
            title = item.title
            description = item.description
            // A zero icon resource means no icon, so only tinting is switched off; otherwise the
            // drawable is loaded and tinted with the item's type color.
            item.typeIconResId.takeIf { it != 0 }?.let {
                iconDrawable = ContextCompat.getDrawable(holder.itemView.context, it)
                setTintList(ColorStateListCompat.getColorStateList(item.typeColorResId, holder.itemView.context))
                setTintEnabled(true)
            } ?: setTintEnabled(false)
            holder.itemView.setOnClickListener {
                // Items without an order token ignore taps.
                onItemClick(item.orderToken ?: return@setOnClickListener)
            }
            // Applies the bindings at once, so a recycled row shows the new item right away rather
            // than on a later frame.
            executePendingBindings()
        }
    }

    companion object {

        private val DIFF_CALLBACK = PaymentItemDiffCallback<WalletTransactionListItemUi>(3)
    }
}
