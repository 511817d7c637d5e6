/*
 * newInstance flattens a VehicleAction into string arguments, and actionOf rebuilds it the first
 * time action is read. On the first view, load fetches the vehicle from the repository that
 * matches where it was picked and fills the view model's sources. The view observes
 * selectedVehicle for the battery row and navigationEvents for messages and closing. The primary
 * button branches on the ActionType kept in reservationState and runs its step in the view model's
 * scope, so the step is not tied to the view's lifecycle.
 */
package app.vehicle.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.ui.binding.VehicleDetailsBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import no.talrebex.jalritia.BR
import no.talrebex.jalritia.R
import no.talrebex.jalritia.model.Vehicle
import no.talrebex.jalritia.ui.vehicle.VehicleDetailsViewModel
import timber.log.Timber
import vehicledetails.VehicleFinishedEvent
import vehicledetails.VehicleMessageEvent
import vehicledetails.currentLocation

/**
 * The picked vehicle (fragment_vehicle_details) over the main screen: its number and name, battery
 * and prices, with the primary button that reserves or unlocks it as the action the rider picked
 * says, and the secondary button that closes it. The vehicle is looked up where it was picked.
 */
class VehicleDetailsFragment : DialogFragment() {

    /**
     * The view model is owned by this fragment but built with the activity's default factory.
     */
    val viewModel: VehicleDetailsViewModel by viewModels(factoryProducer = { requireActivity().defaultViewModelProviderFactory })
    var binding: VehicleDetailsBinding? = null

    /** The action the rider picked, from the arguments. */
    val action: VehicleAction by lazy { actionOf(requireArguments()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<VehicleDetailsBinding>(inflater, R.layout.fragment_vehicle_details, container, false)
        binding.setVariable(BR.viewModel, viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        this.binding = binding
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // This runs in onStart because the dialog's window exists by then; the window takes the
        // full width, and its height follows the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.primaryButton.setOnClickListener { onPrimaryAction() }
        binding.secondaryButton.setOnClickListener { dismiss() }
        // Only the battery part of the mapped view state is used here, and a null vehicle leaves
        // the row as it is.
        viewModel.selectedVehicle.observe(viewLifecycleOwner) { vehicle: Vehicle? ->
            vehicle ?: return@observe
            binding.batteryView.setData(vehicle.toVehicleInfoViewState(viewModel.resourcesProvider).batteryViewState)
        }
        viewModel.navigationEvents.observe(viewLifecycleOwner) { event ->
            when (event) {
                is VehicleMessageEvent -> MaterialAlertDialogBuilder(requireContext())
                    .setMessage(event.message.resolve(requireContext()))
                    .setPositiveButton(android.R.string.ok, null)
                    .show()
                // dismissAllowingStateLoss still closes the dialog when the event arrives after
                // its state was saved.
                VehicleFinishedEvent -> dismissAllowingStateLoss()
            }
        }
        // A recreated view whose view model already holds a vehicle reuses it instead of fetching
        // again. The load runs in the view's scope and is cancelled with it.
        if (viewModel.vehicleSource.value == null) viewLifecycleOwner.lifecycleScope.launch { load() }
    }

    /** Looks the vehicle up where it was picked, then hands it and its station to the view model. */
    suspend fun load() {
        val selection = action.selection
        try {
            // For a station, the first call throws NoSuchElementException when the vehicle is no
            // longer at that station; the catch below reports it as a load error.
            val vehicle = when (selection) {
                is Station -> viewModel.stationsRepository.getVehiclesAtStation(selection.stationId).first { it.id == selection.vehicleId }
                is FreeFloating -> viewModel.vehiclesRepository.getVehicle(selection.vehicleId)
                is Qr -> viewModel.vehiclesRepository.fetchVehicle(selection.qrCode)
            }
            // The station is fetched only for a station pick; any other pick sets it to null.
            viewModel.stationSource.value = (selection as? Station)?.let { viewModel.stationsRepository.getStation(it.stationId) }
            viewModel.vehicleSelection.value = selection
            viewModel.reservedVehicleId = viewModel.userRepository.user?.vehicleReservation?.vehicle?.id
            viewModel.reservationState.value = action.type
            // vehicleSource is set last, so the station, selection, reserved id and action type
            // are already in place when it gets a value.
            viewModel.vehicleSource.value = vehicle
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that leaving the view is not reported as a failed load.
            throw e
        } catch (e: Exception) {
            Timber.e(e, "Could not load the vehicle of $selection")
            // On any other failure vehicleSource stays unset, so the next view tries the load
            // again.
            viewModel.showReservationError(e)
        }
    }

    /** Reserves the vehicle, or unlocks it: at its station, else where the rider is. */
    fun onPrimaryAction() {
        // A tap before the vehicle has loaded, or after the load failed, does nothing.
        val vehicle = viewModel.selectedVehicle.value ?: return
        viewModel.viewModelScope.launch {
            when (viewModel.reservationState.value) {
                ActionType.RESERVE -> ReserveSelectedVehicle(viewModel)()
                // An unlock at a station goes through the station; a free-floating or QR pick
                // sends the rider's current location with the vehicle.
                ActionType.UNLOCK -> when (val selection = viewModel.vehicleSelection.value) {
                    is Station -> ReserveStationVehicle(viewModel, selection, vehicle)()
                    else -> SendVehicleLocation(viewModel, vehicle, viewModel.locationHolder.currentLocation())()
                }
                else -> Unit
            }
        }
    }

    override fun onDestroyView() {
        // The binding is cleared so the fragment does not hold views that are already destroyed.
        binding = null
        super.onDestroyView()
    }

    companion object {
        const val TAG = "vehicleDetails"

        /**
         * The station and QR arguments are null unless the pick is of that kind, and the action
         * type is stored by its enum name.
         */
        fun newInstance(action: VehicleAction) = VehicleDetailsFragment().apply {
            val selection = action.selection
            arguments = bundleOf(
                "ARG_VEHICLE_ID" to selection.vehicleId,
                "ARG_STATION_ID" to (selection as? Station)?.stationId,
                "ARG_QR_CODE" to (selection as? Qr)?.qrCode,
                "ARG_ACTION" to action.type.name
            )
        }

        /**
         * For example, ARG_VEHICLE_ID "v1" with ARG_STATION_ID "s9" gives Station("s9", "v1"). A
         * station id wins over a QR code, and neither gives FreeFloating. A missing vehicle id or
         * action throws at the !!, and an unknown action name throws in valueOf.
         */
        fun actionOf(args: Bundle): VehicleAction {
            val vehicleId = args.getString("ARG_VEHICLE_ID")!!
            val stationId = args.getString("ARG_STATION_ID")
            val qrCode = args.getString("ARG_QR_CODE")
            val selection = when {
                stationId != null -> Station(stationId, vehicleId)
                qrCode != null -> Qr(qrCode, vehicleId)
                else -> FreeFloating(vehicleId)
            }
            return VehicleAction(selection, ActionType.valueOf(args.getString("ARG_ACTION")!!))
        }
    }
}
