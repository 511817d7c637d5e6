package app.trip

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.ui.binding.TextBinding
import app.ui.binding.TripFragmentBinding
import kotlinx.coroutines.launch
import no.talrebex.jalritia.R
import no.talrebex.jalritia.model.Gestalt
import no.talrebex.jalritia.ui.trip.TripViewModel

/**
 * The active trip banner: the trip's title, time and buttons (pause, end, unlock) from the shared
 * TripViewModel, and what its buttons ask for: the pre-pause info before a pause, the fee warning
 * before an end, the server's refusals.
 */
class TripFragment : HiltTripFragment() {
    val tripViewModel: TripViewModel by activityViewModels()

    private var binding: TripFragmentBinding? = null

    /** The dialog open over the banner (pre-pause info, end warning or error), if any. */
    var dialog: AlertDialog? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: TripFragmentBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_active_trip_banner, container, false)
        binding.viewModel = tripViewModel
        binding.lifecycleOwner = viewLifecycleOwner
        binding.invalidateAll()
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tripViewModel.actionEvents.observe(viewLifecycleOwner) { event ->
            when (event) {
                is OpenPrePauseTutorialEvent -> showPrePauseInfo()
                is ShowFreeFloatingFeeWarningEvent -> show(
                    AlertDialog.Builder(requireContext())
                        .setTitle(R.string.trip_end_title)
                        .setMessage(event.info.message)
                        .setPositiveButton(R.string.trip_action_end) { _, _ -> endTrip() }
                        .setNegativeButton(R.string.cancel, null)
                )
                is OpenCommunicatingScreenEvent -> showCommunicating(event.info)
                is OpenFullScreenErrorEvent -> show(
                    AlertDialog.Builder(requireContext())
                        .setMessage(event.info.resolve(requireContext()))
                        .setPositiveButton(R.string.ok, null)
                )
            }
        }
        // The trip state screen's pause (SwitchingOnClickListener kind 2) pauses at once and then
        // opens the pre-pause info, which only informs.
        tripViewModel.navigationEvents.observe(viewLifecycleOwner) {
            if (it.destination == "PrePauseInfo") show(
                prePauseInfo().setPositiveButton(R.string.ok, null)
            )
        }
        // The communicating screen closes when the vehicle has answered.
        tripViewModel.isUnlockRequested.observe(viewLifecycleOwner) {
            if (it == false && dialog === communicating) dialog?.dismiss()
        }
        // The banner opens the whole trip: details, extra minutes and its action buttons.
        view.setOnClickListener { openControls() }
    }

    /** The dialog of the communicating screen, while it is open. */
    private var communicating: AlertDialog? = null

    /** The communicating screen while the vehicle is asked: info's text, else "talking to vehicle". */
    private fun showCommunicating(info: TripCommunicatingInfo) {
        val screen = DataBindingUtil.inflate<TextBinding>(layoutInflater, R.layout.fragment_trip_communicating, null, false)
        screen.text = (info.textInfo.resolve(requireContext()) ?: tripViewModel.systemRepository.metadata.gestalt
            .form(tripViewModel.resourcesProvider, Gestalt.TranslationId.TALKING_TO_VEHICLE)).toString()
        screen.executePendingBindings()
        show(AlertDialog.Builder(requireContext()).setView(screen.root).setCancelable(false))
        communicating = dialog
    }

    /** The pre-pause tutorial: what to know before pausing; the rider pauses from here or goes on riding. */
    fun showPrePauseInfo() = show(
        prePauseInfo()
            .setPositiveButton(R.string.trip_action_pause) { _, _ -> pauseTrip() }
            .setNegativeButton(R.string.cancel, null)
    )

    private fun prePauseInfo() = AlertDialog.Builder(requireContext())
        .setTitle(R.string.pre_pause_info_title)
        .setMessage(R.string.pre_pause_info_message)
        .setOnDismissListener { tripViewModel.autoRefresh.set(true) }

    /** The trip's bottom sheet, once. */
    fun openControls() {
        if (parentFragmentManager.findFragmentByTag(TripControlsSheetFragment.TAG) == null) {
            TripControlsSheetFragment().show(parentFragmentManager, TripControlsSheetFragment.TAG)
        }
    }

    private fun pauseTrip() {
        viewLifecycleOwner.lifecycleScope.launch { tripViewModel.pauseTrip() }
    }

    private fun endTrip() {
        val tripId = tripViewModel.tripRepository.currentTrip?.id?.value
        // The banner goes as the ended trip is stored: ended in its own scope, the end would be
        // cancelled there and show an error over the summary.
        tripViewModel.viewModelScope.launch { endTrip(tripViewModel, tripViewModel.locationHolder.location, tripId) }
    }

    private fun show(builder: AlertDialog.Builder) {
        dialog?.dismiss()
        dialog = builder.show()
    }

    override fun onDestroyView() {
        dialog?.dismiss()
        binding = null
        super.onDestroyView()
    }
}
