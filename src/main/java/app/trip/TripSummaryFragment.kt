/*
 * Shows a trip's order summary: a total price header, a list of title/value rows and a vehicle
 * icon, all fed by a summary view model owned by the parent TripStateFragment. onCreateView
 * inflates the binding and hands it both view models. onViewCreated starts the fetch using the
 * trip id from the arguments and observes the summary, icon and event streams, which update the
 * views, show snackbars or navigate. The binding exists only between onCreateView and
 * onDestroyView.
 */
package app.trip

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.ui.binding.FragmentTripSummaryRowBinding
import app.melnotix.offerMelnoTix
import app.ui.binding.TripSummaryBinding
import coil.load
import no.talrebex.jalritia.R
import no.talrebex.jalritia.model.TripId
import no.talrebex.jalritia.ui.melnotix.MelnoTixViewModel
import no.talrebex.jalritia.ui.trip.TripStateSummaryViewModel
import no.talrebex.jalritia.ui.trip.TripViewModel

class TripSummaryFragment : TripBaseFragment() {

    /**
     * Null outside the view's lifetime; observers use safe calls, but addRow dereferences it with
     * !! and must only run while the view exists.
     */
    private var binding: TripSummaryBinding? = null

    /**
     * Owned by the parent fragment, so its children asking for this view model get the same
     * instance; the cast throws if the parent is not a TripStateFragment.
     */
    val summaryViewModel: TripStateSummaryViewModel by viewModels(
        ownerProducer = { parentFragment as TripStateFragment }
    )

    private val melnoTixViewModel: MelnoTixViewModel by activityViewModels()

    private val tripViewModel: TripViewModel by activityViewModels()

    /**
     * Inflating with contentLayout as parent but not attached gives the row LinearLayout layout
     * params, which the topMargin cast in the summary observer relies on; the caller adds the row.
     */
    fun addRow(title: String, value: String): LinearLayout =
        FragmentTripSummaryRowBinding.inflate(LayoutInflater.from(context), binding!!.contentLayout, false)
            .apply {
                titleText.text = title
                valueText.text = value
            }.root


    override fun onDestroyView() {
        // Drops the reference so the fragment does not keep the destroyed view hierarchy alive.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.also {
            // With no arguments bundle no fetch starts; a missing trip id falls back to an empty
            // string.
            summaryViewModel.fetchSummary(TripId(it.getString("ARG_TRIP_ID", "")))
        }

        summaryViewModel.orderSummary.observe(viewLifecycleOwner) {
            binding?.headerText?.text = it.totalPrice

            binding?.contentLayout?.apply {
                // A summary delivered again (to a new view, or fetched again) replaces the rows.
                removeAllViews()
                // Only rows after the first get margin_small as top margin, so for three rows the
                // spacing falls between rows one and two and between two and three.
                it.tableRows.mapIndexed { index, tableRow ->
                    addRow(tableRow.key, tableRow.value).apply {
                        if (index > 0)
                            (layoutParams as LinearLayout.LayoutParams).topMargin =
                                resources.getDimensionPixelOffset(R.dimen.margin_small)
                    }
                }.forEach { addView(it) }
            }?.isVisible = true
        }

        summaryViewModel.vehicleIcon.observe(viewLifecycleOwner) {
            val logo = vehicleLogo(it)
            // Coil loads the logo URL at the logo's own width and height.
            binding?.iconImage?.load(logo.url) {
                size(logo.width, logo.height)
            }
        }

        // The secondary button reports damage on the trip's vehicle.
        binding?.secondaryButton?.let { offerMelnoTix(it) }

        summaryViewModel.showMessageEvent.observe(viewLifecycleOwner) {
            showSnackbar(it)
        }
        // Each navigation destination maps to its own navigation call.
        summaryViewModel.navigateEvent.observe(viewLifecycleOwner) {
            when (it) {
                TripStateSummaryViewModel.NavigationDestination.StartStation -> navigateToStartStation()
                TripStateSummaryViewModel.NavigationDestination.DestinationStation -> navigateToDestinationStation()
            }
        }
        summaryViewModel.completionEvent.observe(viewLifecycleOwner) {
            navigateAfterCompletion()
        }
        summaryViewModel.dismissEvent.observe(viewLifecycleOwner) {
            navigateToStationOverview()
        }
        // Retries repeat the same argument-based fetch that starts in onViewCreated.
        summaryViewModel.retryEvent.observe(viewLifecycleOwner) {
            arguments?.also { args ->
                summaryViewModel.fetchSummary(TripId(args.getString("ARG_TRIP_ID", "")))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The super call's returned view is ignored; the fragment's view is the binding root.
        super.onCreateView(inflater, container, savedInstanceState)

        binding = TripSummaryBinding.inflate(inflater, container, false).apply {
            viewModel = summaryViewModel
        }

        // The embedded flag and damage type are set on the activity-wide view model before the
        // binding receives it.
        melnoTixViewModel.apply {
            isEmbedded.value = true
            registerDamageType("CUSTOM_DAMAGE_TYPE") { }
        }
        binding?.melnoTixViewModel = melnoTixViewModel


        // A lifecycle owner is needed for LiveData used in the layout's bindings to update the
        // views.
        binding?.setLifecycleOwner(viewLifecycleOwner)

        return binding?.root
    }

}
