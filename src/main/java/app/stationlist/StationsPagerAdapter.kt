package app.stationlist

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * The stations filter dialog's two pages, in the order of their tab titles: the suggested
 * stations, then all stations.
 */
class StationsPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    override fun getItemCount() = 2

    override fun createFragment(position: Int): Fragment = StationsListFragment().apply {
        val listType = if (position == 0) ListType.SUGGESTED_STATIONS else ListType.ALL_STATIONS
        arguments = bundleOf("list_type" to listType.name)
    }
}
