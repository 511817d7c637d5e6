/*
 * Reserves the vehicle selected in VehicleDetailsViewModel after a chain of guards. It needs a
 * network connection, a selected vehicle, a station id unless free-floating is enabled, and a
 * subscription id. Each failed guard logs or shows a message and returns. It then cancels any
 * previous unlockJob and launches a new job in viewModelScope, chosen by the type of the vehicle
 * selection source. The loading flag and analytics are set only when a job was actually started.
 */
package app.vehicle.ui

import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import common.BindingValue
import no.talrebex.jalritia.R
import no.talrebex.jalritia.ui.vehicle.VehicleDetailsViewModel

class ReserveSelectedVehicle(
    private val viewModel: VehicleDetailsViewModel,
) {

    suspend operator fun invoke() {
        if (!viewModel.networkStateHolder.isConnected.get()) {
            timber.log.Timber.d("Cannot request selected vehicle unlock (info screen). No network.")
            viewModel.navigationEvents.value = ShowMessageEvent(BindingValue(R.string.no_connection))
            return
        }

        // No selected vehicle ends the call silently, with no message or log.
        val vehicle = viewModel.selectedVehicle.value ?: return

        val stationId = viewModel.stationSource.value
        // With free-floating enabled a null station passes here, and the branch on
        // vehicleSelection below picks the route.
        if (stationId == null && !viewModel.featureTogglesRepository.isFreeFloatingEnabled()) {
            timber.log.Timber.w(
                "Cannot request selected vehicle reservation (info screen). Station id is null (free-floating not supported)."
            )

            if (viewModel.userRepository.hasSuperpowers()) {
                viewModel.showMessage("Superpowers: station id is null (free-floating not supported).")
            } else {
                viewModel.navigationEvents.value = ShowMessageEvent(BindingValue(R.string.invalid_qr_code))
            }

            return
        }

        val legCrsId = viewModel.getSubscriptionId()

        if (legCrsId == null) {
            timber.log.Timber.w("Subscription id is missing, cannot reserve Vehicle#${vehicle.id}")
            return
        }

        // The earlier job is cancelled before unlockJob is replaced, so two taps do not leave two
        // tracked reservations.
        viewModel.unlockJob?.cancel(null)

        val vehicleSelection = viewModel.vehicleSelection.value

        // The station id for reservation comes from the Station selection, not from stationSource
        // checked above.
        viewModel.unlockJob = when (vehicleSelection) {
            is Station ->
                viewModel.viewModelScope.launch {
                    viewModel.reserveVehicleAtStation(
                        vehicle,
                        legCrsId,
                        vehicleSelection.stationId
                    )
                }

            is FreeFloating ->
                viewModel.viewModelScope.launch {
                    viewModel.reserveFreeFloatingVehicle(legCrsId, vehicle)
                }

            else -> {
                timber.log.Timber.w("Not expecting to reserve with vehicle selection source=$vehicleSelection")
                null
            }
        }

        // Only Station and FreeFloating sources yield a job; for any other source isLoading stays
        // as it was and nothing is logged.
        viewModel.unlockJob?.let {
            viewModel.isLoading.value = true
            viewModel.analytics.logAction(
                "Reserve",
                "Request reserve from vehicle info"
            )
        }
    }
}
