package payments

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PaymentMethodItemBinding

/** A payment method row of the payment sheet. */
class PaymentMethodViewHolder(val binding: PaymentMethodItemBinding) : RecyclerView.ViewHolder(binding.root)
