/*
 * Shows a mixed list of header rows and trip rows in a RecyclerView, with ListAdapter diffing each
 * new list through the supplied item callback. The item subtype at each position picks its id and
 * its view type, and so the holder created for it. Binding only copies the item's preformatted
 * texts and visibility flags into the views.
 */
package triphistory

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemBinding
import databinding.TripItemBinding
import payments.PaymentItemDiffCallback

class TripHistoryAdapter(diffCallback: DiffUtil.ItemCallback<TripHistoryItem2>) : ListAdapter<TripHistoryItem2, RecyclerView.ViewHolder>(
    diffCallback
) {

    companion object {
        @JvmField
        val DIFF_CALLBACK = PaymentItemDiffCallback<TripHistoryItem2>(5)
    }

    override fun getItemId(position: Int): Long {
        // Headers and trips take their ids from different fields; RecyclerView uses these ids only
        // when stable ids are enabled on the adapter.
        return when (val item = getItem(position)) {
            is TripHistoryDataItem -> item.itemId
            is TripHistoryHeaderItem -> item.headerId
        }
    }

    // View types: 1 = header row, 2 = trip row.
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is TripHistoryDataItem -> 2
            is TripHistoryHeaderItem -> 1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // Any view type other than 1 or 2 throws instead of yielding an unusable holder.
        return when (viewType) {
            1 -> HeaderViewHolder(ItemBinding.inflate(inflater, parent))
            // Passing false inflates with the parent's layout params but leaves attaching the view
            // to RecyclerView.
            2 -> TripViewHolder(TripItemBinding.inflate(inflater, parent, false))
            else -> throw RuntimeException("ViewType $viewType is unknown.")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TripViewHolder -> {
                // If the item at this position is not a trip, binding stops and the holder keeps
                // its previous content.
                val item = getItem(position) as? TripHistoryDataItem ?: return
                holder.binding.apply {
                    tvTripDayOfMonth.apply {
                        visibility = if (item.isDayOfMonthVisible) View.VISIBLE else View.GONE
                        // Text is set even while the view is hidden, so nothing from a previously
                        // bound row survives recycling.
                        text = item.formattedDayOfMonth
                    }
                    tvTripPartOfDay.text = item.partOfDayText
                    tvTripStartTime.text = item.formattedStartTime
                    tvTripStartLocation.text = item.startLocationText
                    tvTripEndTime.apply {
                        // End time and end location share one flag, so the whole end line shows or
                        // disappears together, and GONE also frees its space.
                        visibility = if (item.isEndTripLineVisible) View.VISIBLE else View.GONE
                        text = item.formattedEndTime
                    }
                    tvTripEndLocation.apply {
                        visibility = if (item.isEndTripLineVisible) View.VISIBLE else View.GONE
                        text = item.endLocationText
                    }

                    tvTripDuration.text = item.readableDuration
                    vehicleDescription.setData(item.vehicleDescriptionViewState)
                    containerDistance.visibility = if (item.isDistanceVisible) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    tvTripDistance.text = item.formattedDistance
                }
            }

            is HeaderViewHolder -> {
                // Header holders get the same guard, so a non-header item leaves the old title in
                // place.
                val title = getItem(position) as? TripHistoryHeaderItem ?: return
                holder.binding.title.text = title.headerText
            }
        }
    }

}
