/*
 * Shows a mixed list of damage types in a RecyclerView, with one row layout for predefined types
 * and another for custom ones. getItemViewType picks the row kind from the item's class,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder fills it in and attaches
 * a click listener. Each listener reports back through the list fragment's activity-scoped view
 * model rather than changing the list itself. damageTypes is a plain var, so assigning it does not
 * notify the RecyclerView of changes by itself.
 */
package app.melnotix

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import no.talrebex.jalritia.R
import no.talrebex.jalritia.databinding.ItemPredefinedDamageTypeBinding
import no.talrebex.jalritia.databinding.MelnoTixListItemBinding
import no.talrebex.jalritia.model.CustomDamageType
import no.talrebex.jalritia.model.DamageType
import no.talrebex.jalritia.model.PredefinedDamageType

class DamageTypeAdapter(
    private val predefinedDamageTypeItemListener: MelnoTixListFragment,
    private val customDamageTypeItemListener: MelnoTixListFragment
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * The two view type values must stay distinct, since onCreateViewHolder maps each one to a
         * different binding.
         */
        private const val PREDEFINED_DAMAGE_TYPE_ITEM = 0
        private const val CUSTOM_DAMAGE_TYPE_ITEM = 1
    }


    var damageTypes: List<DamageType> = emptyList()

    override fun getItemCount() = damageTypes.size

    /**
     * Equal items give the same id, because the id is the item's hashCode widened to Long.
     */
    override fun getItemId(position: Int): Long = damageTypes[position].hashCode().toLong()

    override fun getItemViewType(position: Int): Int {
        val item = damageTypes[position]
        // No else branch is needed only because the when covers every subtype, so adding a
        // DamageType subtype without a branch here fails to compile.
        return when (item) {
            is PredefinedDamageType -> PREDEFINED_DAMAGE_TYPE_ITEM
            is CustomDamageType -> CUSTOM_DAMAGE_TYPE_ITEM
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = damageTypes[position]
        when (holder) {
            is PredefinedDamageTypeViewHolder -> {
                // The cast holds because the holder kind was chosen from this same item's class in
                // getItemViewType.
                item as PredefinedDamageType
                holder.binding.description.text = item.description
                holder.binding.checkBox.isChecked = item.checked
                // A new listener is attached on every bind, so a recycled row never keeps the
                // previous item it showed.
                holder.itemView.setOnClickListener(ItemClickListener(predefinedDamageTypeItemListener, item, holder))
            }
            is CustomDamageTypeViewHolder -> {
                item as CustomDamageType
                val description = item.description
                // A null, empty or whitespace-only description falls back to the string resource.
                holder.binding.title.text = if (!description.isNullOrBlank()) {
                    item.description
                } else {
                    holder.itemView.context.getString(R.string.melnoTixList_no_other_damage_text)
                }
                holder.itemView.setOnClickListener(DamageTypeClickListener(customDamageTypeItemListener))
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            PREDEFINED_DAMAGE_TYPE_ITEM -> PredefinedDamageTypeViewHolder(
                ItemPredefinedDamageTypeBinding.inflate(inflater, parent, false)
            )
            CUSTOM_DAMAGE_TYPE_ITEM -> CustomDamageTypeViewHolder(
                MelnoTixListItemBinding.inflate(inflater, parent, false)
            )
            else -> throw RuntimeException("ViewType $viewType is unknown.")
        }
    }

}
