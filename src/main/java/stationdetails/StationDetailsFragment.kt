package stationdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.ui.binding.StationDetailsBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.lifecycle.viewModelScope
import app.trip.startTrip
import app.trip.OpenFullScreenErrorEvent
import androidx.appcompat.app.AlertDialog
import app.vehicle.ui.ActionType
import app.vehicle.ui.OnVehicleItemClickListener
import app.vehicle.ui.StationSelection
import app.vehicle.ui.VehicleAction
import app.vehicle.ui.VehicleActionListener
import kotlinx.coroutines.launch
import no.talrebex.jalritia.ui.trip.TripViewModel
import app.vehicle.ui.VehicleSelectionAdapter
import no.talrebex.jalritia.R
import no.talrebex.jalritia.ui.station.detail.StationDetailsViewModel

/**
 * The selected station's details under the map. StationsMapFragment passes "IS_IN_PREVIEW".
 * Its vehicle rows report a pick to it (PaymentItemClickListener mode 6).
 */
class StationDetailsFragment : Fragment(), OnVehicleItemClickListener {

    val viewModel: StationDetailsViewModel by activityViewModels()
    val tripViewModel: TripViewModel by activityViewModels()
    private var binding: StationDetailsBinding? = null

    fun stationDetailsViewModel(): StationDetailsViewModel = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.station_details, container, false)
        binding?.viewModel = viewModel
        binding?.lifecycleOwner = viewLifecycleOwner
        val vehicles = VehicleSelectionAdapter(this)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(requireContext())
        binding?.recyclerView?.adapter = vehicles
        viewModel.vehicleItems.observe(viewLifecycleOwner) { vehicles.submitList(it) }
        // The primary button shows its state's words.
        viewModel.primaryActionButtonState.observe(viewLifecycleOwner) { state ->
            binding?.favoriteButton?.let { button ->
                button.visibility = if (state.isVisible) View.VISIBLE else View.GONE
                button.isEnabled = state.isEnabled
                button.text = state.text.resolve(button.context)
            }
        }
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A picked vehicle row opens the vehicle on the map's screen.
        viewModel.vehicleActionEvent.observe(viewLifecycleOwner) { action ->
            (parentFragment as? VehicleActionListener)?.onVehicleAction(action)
        }
        // The primary button starts a trip or unlocks the reserved vehicle.
        binding?.favoriteButton?.setOnClickListener { onPrimaryAction(viewModel.primaryActionButtonState.value?.action) }
        // A trip start the server refused (TripViewModel.showError) shows its message. With a trip
        // under way the trip's own screens take the events, so they are handed on to them.
        tripViewModel.actionEvents.observe(viewLifecycleOwner) { event ->
            if (event is OpenFullScreenErrorEvent && tripViewModel.tripRepository.currentTrip == null) {
                AlertDialog.Builder(requireContext())
                    .setMessage(event.info.resolve(requireContext()))
                    .setPositiveButton(R.string.ok, null)
                    .show()
            } else {
                tripViewModel.actionEvents.pending.set(true)
            }
        }
    }

    /**
     * START_TRIP starts a trip at the station on a vehicle of the picked category, else of the first
     * category with one available; UNLOCK_RESERVED opens the reserved vehicle to unlock it.
     */
    fun onPrimaryAction(action: PrimaryAction?) {
        val stationId = viewModel.stationId.value ?: return
        when (action) {
            PrimaryAction.START_TRIP -> {
                val category = viewModel.selectedVehicleCategory.value
                    ?: viewModel.vehicleAvailability.value.orEmpty().firstOrNull { it.availableCount > 0 }?.category
                    ?: return
                tripViewModel.viewModelScope.launch { tripViewModel.startTrip(TripStartRequest(stationId, category)) }
            }
            PrimaryAction.UNLOCK_RESERVED -> {
                val vehicleId = viewModel.reservationAtStation.value?.vehicle?.id ?: return
                (parentFragment as? VehicleActionListener)?.onVehicleAction(
                    VehicleAction(StationSelection(stationId, vehicleId), ActionType.UNLOCK)
                )
            }
            else -> Unit
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
