/*
 * Looks up a vehicle by a scanned QR code through the view model's repository and turns the result
 * into a map event. On success it posts a VehicleDetails event carrying an unlock action keyed by
 * both the QR code and the vehicle id. On any Throwable it logs, then posts a dialog whose message
 * is built from the error.
 */
package app.map

import app.dialog.DialogData
import timber.log.Timber
import app.state.ErrorMessages
import app.vehicle.ui.ActionType
import app.vehicle.ui.QrVehicleSelection
import app.vehicle.ui.VehicleAction
import no.talrebex.jalritia.ui.map.MapViewModel

class FetchVehicleByQrJob(
    val viewModel: MapViewModel,
    val qrCode: String,
) {
    suspend fun run() {
        try {
            val vehicle = viewModel.vehiclesRepository.getVehicleByQr(qrCode)
            viewModel.isLoadingStations.setValue(false)
            Timber.d("Got Vehicle#${vehicle.id} by QR")
            viewModel.navigateEvent.setValue(
                VehicleDetails(
                    VehicleAction(
                        selection = QrVehicleSelection(
                            qrCode = qrCode,
                            vehicleId = vehicle.id,
                        ),
                        type = ActionType.UNLOCK,
                    )
                )
            )
        } catch (e: Throwable) {
            Timber.e(e, "Failed to get vehicle by QR $qrCode")
            // The loading flag is cleared on both paths, each time before the follow-up event is
            // posted.
            viewModel.isLoadingStations.setValue(false)
            viewModel.dialogEvent.setValue(
                DialogData(
                    message = ErrorMessages.errorMessage(
                        throwable = e,
                        strings = viewModel.resourcesProvider,
                    )
                )
            )
        }
    }
}
