/*
 * Binds a list of StationsListItem rows into a RecyclerView. `onCreateViewHolder` inflates
 * `list_item` into a StationViewHolder. `onBind` fills the title and distance, rebuilds the
 * availability badges and wires the row click to `stationClickListener`. `items` is replaced as a
 * whole by outside code, which must notify the adapter after assigning it.
 */
package app.stationlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.stations.StationClickListener
import no.talrebex.jalritia.R
import no.talrebex.jalritia.model.StationType
import payments.PaymentItemClickListener
import app.pricing.AvailabilityTextView
import stationdetails.VehicleIcon

class StationsAdapter(val stationClickListener: StationClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<StationsListItem> = emptyList()

    override fun getItemCount() = items.size

    /**
     * Derives the id from the station's hashCode widened to Long, so two stations with equal hash
     * codes share an id. A position outside `items` gives NO_ID.
     */
    override fun getItemId(position: Int): Long = items.getOrNull(position)?.station?.hashCode()?.toLong()
        ?: RecyclerView.NO_ID

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        // The cast relies on onCreateViewHolder creating only StationViewHolder instances.
        val listItem = items[pos]
        (holder as StationViewHolder).onBind(listItem, stationClickListener)
    }

    private fun StationViewHolder.onBind(stationsListItem: StationsListItem, listener: StationClickListener) {
        val superpowersOnly = stationsListItem.isSuperpowersOnly
        val station = stationsListItem.station
        // Superpowers-only stations get a fixed prefix and a space before the title.
        val titleStr = if (superpowersOnly) "\uD83D\uDCAA " + station.getTitle() else station.getTitle()
        this.titleText.text = titleStr

        val isLocationKnown = stationsListItem.isLocationKnown
        with(this.countText) {
            // When the location is unknown, the distance view is hidden and takes no space, though
            // its text is still set.
            visibility = if (isLocationKnown) View.VISIBLE else View.GONE
            text = stationsListItem.distanceText
        }

        // Both the list and the container are emptied first, because a recycled holder still
        // carries the previous station's badges.
        badges.clear()
        this.badgeContainer.removeAllViews()
        if (!station.isEnabled()) {
            // Disabled stations show no badges at all, not even dock counts.
            this.badgeContainer.visibility = View.GONE
        } else {
            // Adds one badge per vehicle category, in the order the availability lists them, each
            // showing that category's count.
            station.getAvailability().getVehicleCategoriesAvailability().forEach { vca ->
                with(AvailabilityTextView(this.itemView.context)) {
                    val vi = VehicleIcon.fromCategory(vca.category)
                    this.setAvailability(vi.iconRes, vca.availableCount.toString())
                    // Vehicle badges are enabled only when the user is not riding, the reverse of
                    // the rule for dock badges.
                    this.isEnabled = !stationsListItem.isUserRiding
                    this@onBind.badges.add(this)
                }
            }
            when (station.getType()) {
                StationType.PHYSICAL -> {
                    addDockBadges(station, stationsListItem.isUserRiding, true)
                }
                StationType.VIRTUAL -> {
                    addDockBadges(station, stationsListItem.isUserRiding, false)
                }
                // Hybrid stations get two dock badges, physical first, then virtual.
                StationType.HYBRID -> {
                    addDockBadges(station, stationsListItem.isUserRiding, true)
                    addDockBadges(station, stationsListItem.isUserRiding, false)
                }
                else -> {
                }
            }

            // Adds the badges in list order (vehicles, then docks) with wrap-content size. Every
            // badge except the first gets a start margin, so three badges get margins 0, m, m.
            badges.forEachIndexed { index, badge ->
                with(
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                ) {
                    if (index != 0) {
                        this.marginStart = this@onBind.badgeMarginPx
                    }
                    badgeContainer.addView(badge, this)
                }

            }
            this.badgeContainer.visibility = View.VISIBLE
        }

        // A new click listener is set on every bind, so a recycled row reports the station it
        // currently shows.
        this.itemView.setOnClickListener(PaymentItemClickListener(listener, 5, station))
    }

    /**
     * `viewType` is ignored: every row uses `list_item`, inflated unattached so that RecyclerView
     * attaches it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StationViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item, parent, false)
        return StationViewHolder(view)
    }
}
