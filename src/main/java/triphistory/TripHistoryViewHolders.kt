package triphistory

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemBinding
import databinding.TripItemBinding

/** A section header row of the trip history list. */
class HeaderViewHolder(val binding: ItemBinding) : RecyclerView.ViewHolder(binding.root)

/** A trip row of the trip history list. */
class TripViewHolder(val binding: TripItemBinding) : RecyclerView.ViewHolder(binding.root)
