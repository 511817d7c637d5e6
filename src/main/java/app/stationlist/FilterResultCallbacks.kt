/*
 * Acts as three different callbacks for StationsFilterFragment, which creates a separate instance
 * for each role. The filter menu item does not open the dialog itself; it sets a LiveData flag
 * that the fragment observes. Tab titles are fixed to two positions. A station chosen in a child
 * list is forwarded to the parent map fragment, and the filter fragment is then closed.
 */
package app.stationlist

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentResultListener
import app.map.StationsMapFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import no.talrebex.jalritia.R
import timber.log.Timber

/**
 * Handles toolbar menu clicks, tab titles and station selection results of the filter dialog.
 */
class FilterResultCallbacks(
    private val owner: StationsFilterFragment
) : Toolbar.OnMenuItemClickListener, TabLayoutMediator.TabConfigurationStrategy,
    FragmentResultListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menuItemFilter -> {
                // Setting this flag triggers FilterDialogHandler through the observer registered
                // in StationsFilterFragment.
                owner.filterViewModel.showFilterDialog.value = true
                true
            }
            else -> false
        }
    }

    /**
     * Only positions 0 and 1 have titles, so a pager with more than two pages would throw here.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = when (position) {
            0 -> owner.requireContext().getString(R.string.active_stations_push_action)
            1 -> owner.requireContext().getString(R.string.all_stations_list_title)
            else -> throw RuntimeException("Invalid position for station list page title")
        }
    }

    /**
     * Forwards the selected station to the parent fragment and closes the dialog.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // Same key that StationsListFragment.onStationSelected puts in its result bundle. If the
        // parent is not a StationsMapFragment, the id is silently dropped.
        result.getString("KEY_SELECTED_STATION_ID")?.let {
            (owner.parentFragment as? StationsMapFragment)?.selectStation(it)
        } ?: Timber.i("No station was explicitly selected, ignoring")

        // Dismisses in every case, including when no id was sent.
        owner.dismiss()
    }
}
