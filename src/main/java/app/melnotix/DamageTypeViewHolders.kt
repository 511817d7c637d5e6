package app.melnotix

import androidx.recyclerview.widget.RecyclerView
import no.talrebex.jalritia.databinding.ItemPredefinedDamageTypeBinding
import no.talrebex.jalritia.databinding.MelnoTixListItemBinding

/** A row of a damage type the platform lists. */
class PredefinedDamageTypeViewHolder(val binding: ItemPredefinedDamageTypeBinding) : RecyclerView.ViewHolder(binding.root)

/** The row of the rider's own description. */
class CustomDamageTypeViewHolder(val binding: MelnoTixListItemBinding) : RecyclerView.ViewHolder(binding.root)
