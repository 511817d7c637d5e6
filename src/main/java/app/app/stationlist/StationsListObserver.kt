/*
 * Serves as one of two callbacks for StationsListFragment, chosen by `label`. With label 0, the
 * value is a list of station rows, placed into the adapter. With any other label, it is a
 * StationsListState stored in the list view model.
 */
package app.stationlist

import android.annotation.SuppressLint
import kotlin.jvm.internal.Lambda

class StationsListObserver : Lambda<Any?>, (Any?) -> Any? {
    val fragment: StationsListFragment
    val label: Int

    constructor(fragment: StationsListFragment, label: Int) : super(1) {
        this.fragment = fragment
        this.label = label
    }

    override fun invoke(p1: Any?): Any? {
        when (label) {
            // A value of the other type throws ClassCastException here.
            0 -> return invoke(p1 as List<StationsListItem>)
            else -> {
                return invoke(p1 as StationsListState)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private operator fun invoke(list: List<StationsListItem>) {
        fragment.adapter.items = (list)
        // The whole list redraws because `items` is replaced without a diff.
        fragment.adapter.notifyDataSetChanged()
    }

    private operator fun invoke(it: StationsListState) {
        fragment.listViewModel.listState.setValue(it)
    }


}
