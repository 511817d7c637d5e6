/*
 * Holds the views of one station list row and collects its availability badges. `addDockBadges`
 * only appends a badge to `badges`; the adapter adds the collected badges to `badgeContainer`
 * after every badge has been created.
 */
package app.stationlist

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import no.talrebex.jalritia.R
import no.talrebex.jalritia.model.Station
import app.pricing.AvailabilityTextView

class StationViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val titleText: TextView = view.findViewById(R.id.text)
    val countText: TextView = view.findViewById(R.id.topRight)
    val badgeContainer: ViewGroup = view.findViewById(R.id.badges)
    /**
     * Rebuilt on every bind: the adapter clears it, appends vehicle badges, calls addDockBadges,
     * then lays the badges out in order.
     */
    val badges: MutableList<AvailabilityTextView> = ArrayList()
    /**
     * Pixel gap the adapter puts before every badge except the first.
     */
    val badgeMarginPx = view.context.resources.getDimensionPixelSize(
        R.dimen.list_item_horizontal_margin
    )

    fun addDockBadges(
        station: Station,
        userRidingAtThisStation: Boolean,
        physical: Boolean
    ) {
        // Each call creates one new badge for one dock kind; a hybrid station gets two calls.
        val badge = AvailabilityTextView(itemView.context)
        val availableDocks = when {
            // A station whose capacity operations manage shows ∞ instead of a count, for physical
            // and virtual badges alike.
            station.getOperationsManagesCapacity() -> "∞"
            physical -> station.getAvailablePhysicalDocks().toString()
            else -> station.getAvailableVirtualDocks().toString()
        }
        // Drawables for physical and virtual docks
        val icon = if (physical) {
            2131231063
        } else {
            2131231101
        }
        badge.setAvailability(icon, availableDocks)
        // Dock badges are enabled only while the user is riding at this station.
        badge.isEnabled = userRidingAtThisStation
        badges.add(badge)
    }
}
