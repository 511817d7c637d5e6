/*
 * Hosts a toolbar above a tabbed view pager inside a dialog fragment. Menu clicks, tab titles and
 * station selection results from child fragments are all routed to FilterResultCallbacks. The
 * filter view model is activity-scoped, so StationsListFragment, which also uses
 * activityViewModels, shares the same instance within the activity. Two LiveData values drive the
 * UI: isFilterMenuVisible shows or hides the filter menu item, and showFilterDialog opens the
 * dialog through FilterDialogHandler.
 */
package app.stationlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.ui.binding.ToolbarTabsBinding
import com.google.android.material.tabs.TabLayoutMediator
import no.talrebex.jalritia.R
import no.talrebex.jalritia.ui.station.list.StationsFilterViewModel

/**
 * Fragment that displays a filterable list of stations.
 */
class StationsFilterFragment : BaseDialogFragment() {

    val filterViewModel: StationsFilterViewModel by activityViewModels()
    var binding: ToolbarTabsBinding? = null

    /** The filter the dialog's OK button (DialogClickListener) publishes. */
    fun viewModel(): StationsFilterViewModel = filterViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The dialog is null when the fragment is not shown as a dialog, so the animation is then
        // skipped.
        dialog?.window?.attributes?.windowAnimations = R.style.StationsFilterAnimation
        val view = inflater.inflate(R.layout.toolbar_tabs, container, false)
        binding = ToolbarTabsBinding.bind(view)
        return view
    }

    override fun onDestroyView() {
        // Drops the binding so the destroyed view hierarchy is not held; later code reaches it
        // only through safe calls.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.toolbar?.apply {
            setNavigationOnClickListener { dismiss() }
            inflateMenu(R.menu.filterable_stations_menu)
            setOnMenuItemClickListener(FilterResultCallbacks(this@StationsFilterFragment))
        }
        val pagerAdapter = StationsPagerAdapter(this)
        binding?.let { binding ->
            binding.viewPager.adapter = pagerAdapter
            TabLayoutMediator(
                binding.tabLayout,
                binding.viewPager,
                FilterResultCallbacks(this)
            ).attach()
        }
        // Listens on childFragmentManager for the key that StationsListFragment sets. The listener
        // is removed automatically when the view lifecycle is destroyed.
        childFragmentManager.setFragmentResultListener(
            "StationSelectionRequest", viewLifecycleOwner, FilterResultCallbacks(this))
        // Observing with viewLifecycleOwner stops updates after onDestroyView, when binding is
        // null.
        filterViewModel.isFilterMenuVisible.observe(viewLifecycleOwner) {
            binding?.toolbar?.menu?.findItem(R.id.menuItemFilter)?.isVisible = it
        }
        filterViewModel.showFilterDialog.observe(viewLifecycleOwner, FilterDialogHandler(this))
    }
}
