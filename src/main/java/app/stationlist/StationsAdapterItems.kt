package app.stationlist

import android.annotation.SuppressLint

/** Shows [items]; every row is rebound, as the new list is not compared with the old one. */
@SuppressLint("NotifyDataSetChanged")
fun StationsAdapter.setItems(items: List<StationsListItem>) {
    this.items = items
    notifyDataSetChanged()
}
