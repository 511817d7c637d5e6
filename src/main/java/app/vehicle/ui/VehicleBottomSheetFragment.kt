package app.vehicle.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.main.actions.OpenProfileEvent
import app.main.actions.OpenScannerEvent
import app.main.actions.ProductSelection
import app.ui.binding.VehicleBottomSheetBinding
import no.talrebex.jalritia.R
import no.talrebex.jalritia.ui.main.MainViewModel
import no.talrebex.jalritia.ui.onboarding.OnboardingActivity
import no.talrebex.jalritia.ui.vehicle.VehicleBottomSheetViewModel
import timber.log.Timber

/**
 * The vehicle picked on the map (fragment_vehicle_bottom_sheet), in the map's card: its number,
 * battery and distance, the button to reserve it, and the step the rider must take first. A tap on
 * the card opens the vehicle to unlock it, and the reserve button opens it to reserve it.
 */
class VehicleBottomSheetFragment : Fragment() {

    val viewModel: VehicleBottomSheetViewModel by activityViewModels()
    val mainViewModel: MainViewModel by activityViewModels()
    var binding: VehicleBottomSheetBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<VehicleBottomSheetBinding>(inflater, R.layout.fragment_vehicle_bottom_sheet, container, false)
        binding.mViewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        binding.invalidateAll()
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The map's preview in onboarding offers to get started; the main screen's map does not.
        viewModel.isOnboarding.value = requireArguments().getBoolean("IS_IN_PREVIEW", true)
        viewModel.vehicleInfo.observe(viewLifecycleOwner) { info ->
            binding?.descriptionView?.setData(info.descriptionViewState)
            binding?.batteryView?.setData(info.batteryViewState)
        }
        // The reserve button.
        viewModel.subscriptionEvent.observe(viewLifecycleOwner) { action -> listener()?.onVehicleAction(action) }
        // A tap on the card.
        viewModel.reservationEvent.observe(viewLifecycleOwner) { vehicleId ->
            listener()?.onVehicleAction(VehicleAction(FreeFloatingSelection(vehicleId), ActionType.UNLOCK))
        }
        viewModel.loginEvent.observe(viewLifecycleOwner) { step ->
            when (step) {
                SheetStep.GET_STARTED -> startActivity(Intent(requireContext(), OnboardingActivity::class.java))
                SheetStep.BUY_SUBSCRIPTION -> mainViewModel.events.value = ProductSelection.INSTANCE
                SheetStep.SCAN_QR -> mainViewModel.events.value = OpenScannerEvent
                else -> mainViewModel.events.value = OpenProfileEvent
            }
        }
        // Directions to the vehicle, walking, in the rider's map app.
        viewModel.qrScanEvent.observe(viewLifecycleOwner) { data ->
            val at = "${data.coordinate.latitude},${data.coordinate.longitude}"
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:$at?q=$at")))
            } catch (e: ActivityNotFoundException) {
                Timber.w(e, "No map app for directions")
            }
        }
    }

    private fun listener() = parentFragment as? VehicleActionListener

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
