package app.vehicle.ui

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.BaseBinding

/**
 * Passes binding.root to the base; the listener is only stored here.
 */
class VehicleViewHolder(
    val binding: BaseBinding,
    val onVehicleItemClickListener: OnVehicleItemClickListener
) : RecyclerView.ViewHolder(binding.root)
