/*
 * Shows a list of country rows and separator rows in a RecyclerView, with ListAdapter working out
 * the changes between submitted lists. For each position, getItemViewType picks a view type from
 * the item's class, onCreateViewHolder inflates the matching binding, and onBindViewHolder binds
 * the item. Each country row is handed the fragment as its click listener. The items setter keeps
 * only CountryListItem entries before submitting, so other objects are dropped silently.
 */
package app.ui.onboarding

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import no.talrebex.jalritia.model.Country
import no.talrebex.jalritia.model.CountryListItem
import no.talrebex.jalritia.model.CountrySeparator

import app.databinding.CountryBinding
import app.databinding.CountryListSeparatorBinding

class CountryListAdapter(
    private val onCountryClickListener: SelectCountryCodeFragment
) : ListAdapter<CountryListItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Any other CountryListItem subtype gets -1, and onCreateViewHolder then throws for it.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is Country -> ITEM_TYPE_COUNTRY
            is CountrySeparator -> ITEM_TYPE_SEPARATOR
            else -> -1
        }
    }

    override fun getItemId(position: Int): Long {
        val item = getItem(position)
        return if (item is Country) {
            // A country's id comes only from its shortName hash, so edits to its other fields keep
            // the same id. Separators use their whole-object hash.
            item.shortName.hashCode().toLong()
        } else {
            item.hashCode().toLong()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_TYPE_COUNTRY ->
                CountryViewHolder(
                    CountryBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            ITEM_TYPE_SEPARATOR ->
                SeparatorViewHolder(
                    CountryListSeparatorBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            else -> throw IllegalArgumentException("Unsupported view type in country list")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts depend on onCreateViewHolder having built the holder for this same item's view
        // type.
        when (val item = getItem(position)) {
            is Country -> (holder as CountryViewHolder).bind(item, onCountryClickListener)
            is CountrySeparator -> (holder as SeparatorViewHolder).bind(item)
        }
    }

    /** The rows to show, countries and separators as CountryListBuilder gives them. */
    var items: List<Any>
        get() = currentList
        set(value) = submitList(value.filterIsInstance<CountryListItem>())

    companion object {
        private const val ITEM_TYPE_COUNTRY = 0
        private const val ITEM_TYPE_SEPARATOR = 1

        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CountryListItem>() {
            override fun areItemsTheSame(oldItem: CountryListItem, newItem: CountryListItem): Boolean {
                // Items match only when fully equal, so a country with any changed field is
                // handled as a removal plus an insertion, not an in-place update.
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: CountryListItem, newItem: CountryListItem): Boolean {
                return oldItem == newItem
            }
        }
    }
}
