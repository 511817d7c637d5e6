/*
 * Shows the trip history screen: it inflates a data-bound layout tied to TripHistoryViewModel,
 * sets up the trip list with dividers, header decoration and an EndlessScrollListener, and enables
 * pull-to-refresh. The view model's tripsState feeds the adapter and ends a running refresh, while
 * summaryState sets the filter icon. The binding exists only between onCreateView and
 * onDestroyView, so the binding?. calls do nothing outside that span.
 */
package triphistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.TripHistoryBinding
import compat.ColorResolver
import decoration.ListDecoration
import no.talrebex.jalritia.R
import no.talrebex.jalritia.ui.triphistory.TripHistoryViewModel

class TripHistoryFragment : BaseFragment() {

    val viewModel: TripHistoryViewModel by viewModels()

    /**
     * Created with the fragment, so the same adapter and its list are reused when the view is
     * recreated.
     */
    private val adapter = TripHistoryAdapter(TripHistoryAdapter.DIFF_CALLBACK)
    private lateinit var endlessScrollListener: EndlessScrollListener

    private var binding: TripHistoryBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_trip_history,
            container,
            false
        )

        binding?.viewModel = viewModel
        // Using the view's lifecycle lets LiveData expressions in the layout update and stop when
        // the view is destroyed.
        binding?.lifecycleOwner = viewLifecycleOwner

        return binding!!.root
    }

    override fun onDestroyView() {
        // Cleared so the fragment does not keep the destroyed view hierarchy alive while it stays
        // in the back stack.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.toolbar?.setNavigationOnClickListener {
            // Closes the whole hosting activity instead of popping a back stack entry.
            requireActivity().finish()
        }

        val layoutManager = LinearLayoutManager(requireContext())

        // Receives the fragment so it can reach viewModel when requesting the next page.
        endlessScrollListener = EndlessScrollListener(layoutManager, this)

        binding?.tripList?.run {
            this.layoutManager = layoutManager
            setAdapter(this@TripHistoryFragment.adapter)
            setHasFixedSize(false)
            addItemDecoration(ListDecoration(requireContext(), R.drawable.divider))
            // The second decoration is built from the adapter, so it can use the list items while
            // drawing.
            addItemDecoration(ListDecoration(this@TripHistoryFragment.adapter))
            addOnScrollListener(endlessScrollListener)
        }

        binding?.refreshLayout?.run {
            setColorSchemeColors(ColorResolver.getColor(requireContext(), R.color.refresh_indicator))
            setOnRefreshListener { viewModel.refresh() }
        }

        // Observers bound to viewLifecycleOwner are removed with the view, so they never touch a
        // cleared binding.
        viewModel.summaryState.observe(viewLifecycleOwner) { onSummaryStateChanged(it) }
        viewModel.tripsState.observe(viewLifecycleOwner) { onTripsStateChanged(it) }
    }

    private fun onTripsStateChanged(tripsState: List<TripHistoryItem>) {
        binding?.refreshLayout?.run {
            // Any new list from the view model, including the result of a pull-to-refresh, stops
            // the refresh spinner.
            if (isRefreshing) {
                isRefreshing = false
            }
        }

        // The list is diffed on a background thread through DIFF_CALLBACK, so only changed rows
        // are rebound.
        adapter.submitList(tripsState)
    }

    private fun onSummaryStateChanged(summaryState: TripHistorySummaryViewState) {
        with(summaryState) {
            // When the status container is hidden the icon is not reset, so the last icon set
            // stays in place.
            if (isStatusContainerVisible) {
                binding?.filterIcon?.setImageResource(statusIconResId)
            }
        }
    }
}
