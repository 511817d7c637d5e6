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
import app.vehicle.ui.OnVehicleItemClickListener
import app.vehicle.ui.VehicleSelectionAdapter
import no.talrebex.jalritia.R
import no.talrebex.jalritia.ui.station.detail.StationDetailsViewModel

/**
 * The selected station's details under the map. StationsMapFragment passes "IS_IN_PREVIEW".
 * Its vehicle rows report a pick to it (PaymentItemClickListener mode 6).
 */
class StationDetailsFragment : Fragment(), OnVehicleItemClickListener {

    val viewModel: StationDetailsViewModel by activityViewModels()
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

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
