package app.trip

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.ui.binding.TripPhysicalDockActionBinding
import app.ui.binding.TripStateIllustrationBinding
import kotlinx.coroutines.launch
import no.talrebex.jalritia.BR
import no.talrebex.jalritia.R
import no.talrebex.jalritia.ui.trip.TripStateIllustrationViewModel
import no.talrebex.jalritia.ui.trip.TripStatePhysicalDockActionViewModel
import no.talrebex.jalritia.ui.trip.TripStateStartingViewModel
import no.talrebex.jalritia.ui.trip.TripViewModel
import trip.IllustrationData

/**
 * A trip state page TripViewFragment shows while the trip is in its statuses: its layout bound to
 * its own view model, built by the activity's view model factory.
 */
abstract class TripStatePageFragment<T : ViewModel>(private val layoutId: Int, private val modelClass: Class<T>) : Fragment() {
    val viewModel: T by lazy { ViewModelProvider(this, requireActivity().defaultViewModelProviderFactory)[modelClass] }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, container, false)
        binding.setVariable(BR.viewModel, viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}

/** The trip is starting: the app talks to the vehicle until it is out of its dock. */
class TripStartingFragment : TripStatePageFragment<TripStateStartingViewModel>(
    R.layout.fragment_trip_starting, TripStateStartingViewModel::class.java
) {
    private val tripViewModel: TripViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.showStation(tripViewModel.tripRepository.currentTrip?.startStationId)
    }
}

/** The dock waits for the rider: go to it and press its button. */
class TripPhysicalDockActionFragment : TripStatePageFragment<TripStatePhysicalDockActionViewModel>(
    R.layout.fragment_trip_state_physical_dock_action, TripStatePhysicalDockActionViewModel::class.java
) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binding takes its view model as a field only.
        val binding = DataBindingUtil.getBinding<TripPhysicalDockActionBinding>(view)!!.apply { viewModel = this@TripPhysicalDockActionFragment.viewModel }
        binding.invalidateAll()
        // The rider has pressed the dock's button: the trip is polled now, so the page follows the dock.
        binding.actionButton.setOnClickListener { viewModel.dockActionEvent.value = Unit }
        viewModel.dockActionEvent.observe(viewLifecycleOwner) {
            tripViewModel.tripRepository.currentTrip?.let { startTripPolling(requireContext(), it) }
        }
    }

    private val tripViewModel: TripViewModel by activityViewModels()
}

/**
 * How the unlock went (ARG_TITLE, ARG_SUBTITLE of its TripIllustrationInfo), illustrated, with its
 * Try again: the vehicle is asked to unlock again where the rider stands, and the page follows the trip.
 */
class TripIllustrationFragment : TripStatePageFragment<TripStateIllustrationViewModel>(
    R.layout.fragment_trip_state_illustration, TripStateIllustrationViewModel::class.java
) {
    private val tripViewModel: TripViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.tripState = UnlockResult.valueOf(requireArguments().getString(ARG_TYPE)!!)
        viewModel.illustration.value = IllustrationData(
            R.drawable.ic_vehicle_unlock, 255, requireArguments().getString(ARG_TITLE), requireArguments().getString(ARG_SUBTITLE), true
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        DataBindingUtil.getBinding<TripStateIllustrationBinding>(view)!!.actionButton.setOnClickListener { viewModel.events.value = Unit }
        viewModel.events.observe(viewLifecycleOwner) {
            with(tripViewModel) { viewModelScope.launch { unlockTrip(locationHolder.location, tripRepository.newMessageId()) } }
        }
    }

    companion object {
        const val ARG_TYPE = "ARG_TYPE"
        const val ARG_TITLE = "ARG_TITLE"
        const val ARG_SUBTITLE = "ARG_SUBTITLE"
    }
}
