package app.trip

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.session.StationProximity
import app.ui.binding.TripStateDockActionBinding
import app.viewmodel.SwitchingOnClickListener
import kotlinx.coroutines.launch
import no.talrebex.jalritia.R
import no.talrebex.jalritia.model.Trip
import no.talrebex.jalritia.ui.trip.TripStateVirtualDockActionViewModel
import no.talrebex.jalritia.ui.trip.TripViewModel

@Suppress("unused")
class TripStateFragment : HiltTripStateFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, so every use goes through a null
     * check.
     */
    private var binding: TripStateDockActionBinding? = null
    val tripViewModel by activityViewModels<TripViewModel>()
    /**
     * The view model is scoped to the parent fragment when there is one, so this fragment shares
     * its instance; otherwise it is scoped to this fragment.
     */
    private val virtualDockViewModel by viewModels<TripStateVirtualDockActionViewModel>(
        ownerProducer = { parentFragment ?: this }
    )

    /**
     * This function initializes a `TripStateDockActionBinding` object and sets
     * its view model and lifecycle owner, then returns the root view of the binding.
     *
     * @param inflater The `inflater` parameter is an instance of the `LayoutInflater`
     * class, which is used to inflate the layout of the fragment. It takes the XML layout
     * file and creates a view object from it.
     *
     * @param container The `container` parameter is a `ViewGroup` object that represents
     * the parent view of the fragment's layout.
     *
     * @param savedInstanceState The `savedInstanceState` parameter is a `Bundle` object
     * that contains the state of the fragment from a previous instance.
     *
     * @returns The `onCreateView` method is returning a `View` object.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view returned by super is ignored; the binding root is used instead.
        super.onCreateView(inflater, container, savedInstanceState)
        return TripStateDockActionBinding.inflate(
            inflater,
            container,
            false
        ).apply {
            viewModel = virtualDockViewModel
            // The view lifecycle makes data-binding observers stop when the view is destroyed,
            // even if the fragment instance is kept.
            lifecycleOwner = viewLifecycleOwner
            binding = this
        }.root
    }

    /**
     * This function is called when the view associated with this fragment is being destroyed.
     * It removes the binding object.
     */
    override fun onDestroyView() {
        dialog?.dismiss()
        // Cleared before super so the destroyed view hierarchy is not held by this fragment.
        binding = null
        super.onDestroyView()
    }


    /**
     * This function sets an onClickListener for the action view, which calls functionCalledFromUI when clicked, and observes
     * the no-trip event of the virtual dock view model.
     *
     * @param view The `view` parameter is an instance of the `View` class, which represents
     * a basic building block for user interface components in Android. It is the view that
     * was created in the `onCreateView` method.
     *
     * @param savedInstanceState The `savedInstanceState` parameter is a `Bundle` object
     * that contains the state of the fragment from a previous instance.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView has set the binding, so the button is normally present here.
        binding?.actionButton?.setOnClickListener(this::functionCalledFromUI)
        virtualDockViewModel.noTripEvent.observe(viewLifecycleOwner) {
        }
        // Pause (SwitchingOnClickListener kind 2) while the trip is under way; close (ViewClickListener kind 0) once it has ended.
        view.findViewById<View>(R.id.tripStatePauseButton).apply {
            isVisible = tripViewModel.tripRepository.currentTrip?.tripStatus == Trip.TripStatus.ONGOING
            setOnClickListener(SwitchingOnClickListener(2, this@TripStateFragment))
        }
        view.findViewById<View>(R.id.tripStateCloseButton).apply {
            isVisible = tripViewModel.tripRepository.currentTrip?.isEnded == true
            setOnClickListener(ViewClickListener(0, this@TripStateFragment))
        }
        // The server's refusals. Once paused the trip shows its banner, which opens the pre-pause info.
        tripViewModel.actionEvents.observe(viewLifecycleOwner) {
            if (it is OpenFullScreenErrorEvent) show(AlertDialog.Builder(requireContext()).setMessage(it.info.resolve(requireContext())))
        }
        // How near the rider is to each station, for where the trip ends (endHere).
        tripViewModel.stationsRepository.stationProximities.observe(viewLifecycleOwner) { proximities = it }
        // An ended trip's page shows the views its action led to (functionCalledFromUI): the hint to
        // hold the button goes, and the button, enabled there, closes the trip.
        if (tripViewModel.tripRepository.currentTrip?.isEnded == true) {
            functionCalledFromUI(view)
            binding?.actionButton?.setText(R.string.close)
            binding?.actionButton?.setOnClickListener(ViewClickListener(0, this))
        }
    }

    private var proximities: Map<String, StationProximity> = emptyMap()

    /** The dialog open over the page (a refusal), if any. */
    var dialog: AlertDialog? = null
        private set

    private fun show(builder: AlertDialog.Builder) {
        dialog?.dismiss()
        dialog = builder.setPositiveButton(R.string.ok, null).show()
    }

    /**
     * Ends the trip in a virtual dock at the station whose lock fence the rider stands in, or, where
     * the rider is in none, at the page's station (the one it was taken from); once it has ended
     * the page shows its state (functionCalledFromUIEvent), which an ended trip shows at once.
     */
    private fun endHere() {
        val trip = tripViewModel.tripRepository.currentTrip ?: return
        if (trip.isEnded) {
            virtualDockViewModel.functionCalledFromUIEvent.value = Unit
            return
        }
        val stationId = proximities.entries.firstOrNull { it.value.isLastKnownLocationWithinLockBounds }?.key
            ?: trip.startStationId ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            tripViewModel.endVirtualTrip(stationId, tripViewModel.locationHolder.location, trip.id.value)
            if (tripViewModel.tripRepository.currentTrip?.isEnded == true) virtualDockViewModel.functionCalledFromUIEvent.value = Unit
        }
    }

    /**
     * This function is called when the action button is clicked and it observes the
     * functionCalledFromUIEvent of the virtual dock view model to update the views.
     *
     * @param it The parameter "it" represents the View that was clicked. It is of type View.
     */
    private fun functionCalledFromUI(it: View){
        // The views change only when the event emits, not on the click itself; the observer ends
        // with the view lifecycle.
        virtualDockViewModel.functionCalledFromUIEvent.observe(viewLifecycleOwner){
            binding?.textButtonTripPage?.visibility = View.GONE
            binding?.dockActionStateText?.visibility = View.VISIBLE
            binding?.topImageTripPage?.visibility = View.GONE
            binding?.topTextButtonTripPage?.isEnabled = true
        }
        endHere()
    }
}
