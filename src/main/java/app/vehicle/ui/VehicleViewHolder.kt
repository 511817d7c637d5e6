package app.vehicle.ui

import androidx.recyclerview.widget.r0_2
import app.ui.binding.BaseBinding

/**
 * Passes binding.e to the base; the listener is only stored here.
 */
class VehicleViewHolder(
    val binding: BaseBinding,
    val onVehicleItemClickListener: OnVehicleItemClickListener
) : r0_2(binding.e)
