package app.vehicle.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.J_2
import app.ui.binding.BaseBinding
import app.ui.binding.VehicleItemBinding
import no.talrebex.jalritia.R
import payments.PaymentItemClickListener
import payments.PaymentItemDiffCallback

class VehicleSelectionAdapter(
    private val onVehicleItemClickListener: OnVehicleItemClickListener
) : J_2<VehicleSelectionListItemUi, VehicleViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VehicleViewHolder {
        // This string is the system service name for LayoutInflater.
        val inflater = parent.context.getSystemService("layout_inflater") as LayoutInflater
        val vehicleLayout = androidx.databinding.i_2.i(inflater, R.layout.vehicle_item_layout, parent, false, null) as BaseBinding
        return VehicleViewHolder(vehicleLayout, onVehicleItemClickListener)
    }

    override fun onBindViewHolder(holder: VehicleViewHolder, position: Int) {
        val current = getItem(position)

        with(holder.binding) {
            vehicleDescription.setData(current.viewInfo.descriptionViewState)
            vehicleBattery.setData(current.viewInfo.batteryViewState)
            // Cast to reach the item fields; it needs vehicle_item to inflate a
            // VehicleItemBinding.
            val itemBinding = this as VehicleItemBinding
            // each value marks its dirty flag and requests a rebind
            itemBinding.isAvailable = current.viewInfo.descriptionViewState.isAvailable
            // Each flag bit is set under the binding's lock so concurrent updates to dirtyFlags
            // lose no bit.
            synchronized(itemBinding) { itemBinding.dirtyFlags = itemBinding.dirtyFlags or 2L }
            itemBinding.b(7)
            itemBinding.o()
            itemBinding.actionIcon = d1.c_2.b(holder.binding.e.context, current.action.iconRes)
            synchronized(itemBinding) { itemBinding.dirtyFlags = itemBinding.dirtyFlags or 1L }
            itemBinding.b(1)
            itemBinding.o()
            f()
        }

        holder.itemView.run {
            // Listener is cleared for unavailable items because recycled views would otherwise
            // keep the previous item's listener.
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
         * One diff callback is shared by all adapter instances.
         */
        private val DIFF_CALLBACK = PaymentItemDiffCallback(6)
    }
}
