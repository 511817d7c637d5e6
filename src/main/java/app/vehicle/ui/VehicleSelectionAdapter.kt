/*
 * Shows VehicleSelectionListItemUi rows in a RecyclerView through a ListAdapter.
 * onCreateViewHolder inflates vehicle_item_layout with data binding. onBindViewHolder pushes the
 * description, battery, availability, action icon and label into that binding, then flushes the
 * bindings at once. Only available rows get a click listener, and the listener is cleared on
 * others because row views are recycled. Diffing uses the shared PaymentItemDiffCallback.
 */
package app.vehicle.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.ui.binding.BaseBinding
import app.ui.binding.VehicleItemBinding
import app.ui.binding.actionIcon
import app.ui.binding.dirtyFlags
import app.ui.binding.isAvailable
import no.talrebex.jalritia.R
import payments.PaymentItemClickListener
import payments.PaymentItemDiffCallback

class VehicleSelectionAdapter(
    private val onVehicleItemClickListener: OnVehicleItemClickListener
) : ListAdapter<VehicleSelectionListItemUi, VehicleViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VehicleViewHolder {
        // The service name yields the parent context's inflater, so the row inflates with that
        // context's theme.
        val inflater = parent.context.getSystemService("layout_inflater") as LayoutInflater
        // attachToRoot is false because RecyclerView attaches the row itself.
        val vehicleLayout = androidx.databinding.DataBindingUtil.inflate<BaseBinding>(inflater, R.layout.vehicle_item_layout, parent, false, null)
        return VehicleViewHolder(vehicleLayout, onVehicleItemClickListener)
    }

    override fun onBindViewHolder(holder: VehicleViewHolder, position: Int) {
        val current = getItem(position)

        with(holder.binding) {
            vehicleDescription.setData(current.viewInfo.descriptionViewState)
            vehicleBattery.setData(current.viewInfo.batteryViewState)
            // The cast throws if the inflated binding is not a VehicleItemBinding.
            val itemBinding = this as VehicleItemBinding
            // each value marks its dirty flag and requests a rebind
            itemBinding.isAvailable = current.viewInfo.descriptionViewState.isAvailable
            // Each flag change runs inside a lock on the binding object.
            synchronized(itemBinding) { itemBinding.dirtyFlags = itemBinding.dirtyFlags or 2L }
            itemBinding.notifyPropertyChanged(7)
            itemBinding.requestRebind()
            itemBinding.actionIcon = androidx.core.content.ContextCompat.getDrawable(holder.binding.root.context, current.action.iconRes)
            // The action label is set directly on the TextView rather than through a binding
            // property.
            holder.binding.root.findViewById<android.widget.TextView>(R.id.vehicleItemAction).setText(current.action.wordRes)
            synchronized(itemBinding) { itemBinding.dirtyFlags = itemBinding.dirtyFlags or 1L }
            itemBinding.notifyPropertyChanged(1)
            itemBinding.requestRebind()
            // Running pending bindings now, instead of on the next frame, keeps a recycled row
            // from briefly showing the previous item's values.
            executePendingBindings()
        }

        holder.itemView.run {
            // Clearing the listener matters because a recycled view may still hold one from an
            // earlier available item.
            if (current.viewInfo.descriptionViewState.isAvailable) {
                setOnClickListener(
                    PaymentItemClickListener(
                        holder,
                        6,
                        current
                    )
                )
            } else setOnClickListener(null)
        }
    }

    companion object {
        /**
         * One callback instance serves every adapter, and ListAdapter uses it to diff each
         * submitted list.
         */
        private val DIFF_CALLBACK = PaymentItemDiffCallback<VehicleSelectionListItemUi>(6)
    }
}
