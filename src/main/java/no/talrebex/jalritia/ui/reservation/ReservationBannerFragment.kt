/*
 * Inflates the banner with data binding and binds it to the activity-scoped ReservationViewModel.
 * The view model's one-shot events become navigation: a vehicle id opens VehicleDetailsFragment to
 * unlock it, and a station id is passed to MapViewModel. The binding is held only between
 * onCreateView and onDestroyView.
 */
package no.talrebex.jalritia.ui.reservation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.ui.binding.ReservationBinding
import app.vehicle.ui.ActionType
import app.vehicle.ui.FreeFloatingSelection
import app.vehicle.ui.StationSelection
import app.vehicle.ui.VehicleAction
import app.vehicle.ui.VehicleDetailsFragment
import no.talrebex.jalritia.R
import no.talrebex.jalritia.ui.map.MapViewModel

/**
 * The rider's active reservation on the main screen (fragment_active_reservation_banner): what to
 * do and the time left, the station, and the cancel button. A tap on it opens the reserved vehicle
 * to unlock it, or else selects its station on the map.
 */
class ReservationBannerFragment : Fragment() {

    /**
     * Scoped to the activity, so this fragment and the activity share the same reservation state
     * and events.
     */
    val viewModel: ReservationViewModel by activityViewModels()
    val mapViewModel: MapViewModel by activityViewModels()
    var binding: ReservationBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<ReservationBinding>(inflater, R.layout.fragment_active_reservation_banner, container, false)
        binding.mViewModel = viewModel
        // Binding to the view's lifecycle stops the layout's LiveData updates once the view is
        // destroyed. invalidateAll forces the first bind.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.invalidateAll()
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no reservation, the whole banner is hidden.
        viewModel.reservation.observe(viewLifecycleOwner) { view.isVisible = it != null }
        viewModel.openVehicle.observe(viewLifecycleOwner) { vehicleId ->
            val stationId = viewModel.reservation.value?.stationId
            // The station is read when the event arrives. For example, station "s1" and vehicle
            // "v7" give StationSelection("s1", "v7"). With no reservation or no station id, it is
            // a free-floating selection.
            val selection = if (stationId != null) StationSelection(stationId, vehicleId) else FreeFloatingSelection(vehicleId)
            // The details sheet is shown on the parent's fragment manager under its TAG.
            VehicleDetailsFragment.newInstance(VehicleAction(selection, ActionType.UNLOCK))
                .show(parentFragmentManager, VehicleDetailsFragment.TAG)
        }
        // Selecting the station on the map is left to MapViewModel.
        viewModel.openStation.observe(viewLifecycleOwner) { stationId -> mapViewModel.selectStation(stationId) }
    }

    override fun onDestroyView() {
        // Clears the binding so it keeps no reference to the destroyed view.
        binding = null
        super.onDestroyView()
    }
}
