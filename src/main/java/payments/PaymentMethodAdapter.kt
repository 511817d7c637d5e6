/*
 * Shows payment methods in a `RecyclerView` through a `ListAdapter`. It inflates each row, checks
 * that the required child views exist, binds the icon and name, and attaches a mode-0
 * `PaymentItemClickListener` that hands the clicked item to the callback. List diffing uses a
 * shared mode-0 `PaymentItemDiffCallback`, keyed by the name resource.
 */
package payments

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter

import app.ui.binding.PaymentMethodItemBinding
import callbacks.ClickFunction

import androidx.viewbinding.ViewBindings

class PaymentMethodAdapter(
        onPaymentMethodClick: PaymentsSheetCallback
) : ListAdapter<Any, PaymentMethodViewHolder>(diffCallback){
    /**
     * Kept as a `ClickFunction` so it can be handed to `PaymentItemClickListener` mode 0.
     */
    val clickListener: ClickFunction = onPaymentMethodClick

    override fun onBindViewHolder(holder: PaymentMethodViewHolder, position: Int) {
        // Every item must be a `PaymentMethodTypeData`, even though the list is typed `Any`.
        val item = this.getItem(position) as PaymentMethodTypeData
        val clickListener = this.clickListener
        val binding = holder.binding
        binding.icon.setImageResource(item.icon)
        // `name` is a string resource id, so `setText(Int)` looks the text up.
        binding.name.setText(item.name)
        // A new listener is made on each bind so a recycled row reports its current item.
        binding.root.setOnClickListener(PaymentItemClickListener(clickListener, 0, item))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentMethodViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(2131624183, parent, false)
        // Tracks the id of the view that was not found, for the error message.
        var missingId = 2131428092
        // `missingId` is moved forward before each lookup, so the exception names the first
        // required view that is absent.
        if ((ViewBindings.findChildViewById(view, 2131428092) as ImageView?) != null) {
            missingId = 2131428093
            val icon = ViewBindings.findChildViewById(view, 2131428093) as ImageView?
            if (icon != null) {
                missingId = 2131428094
                val name = ViewBindings.findChildViewById(view, 2131428094) as TextView?
                if (name != null) {
                    val layout = view as ConstraintLayout
                    return PaymentMethodViewHolder(PaymentMethodItemBinding(layout, icon, name))
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    companion object {
        /**
         * A single diff callback instance is shared by every adapter of this class.
         */
        @JvmField
        val diffCallback = PaymentItemDiffCallback<Any>(0)
    }
}
