package camera

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.map.FetchVehicleByQrJob
import kotlinx.coroutines.launch
import no.talrebex.jalritia.R
import no.talrebex.jalritia.model.CancelledQrScanningException
import no.talrebex.jalritia.model.MissingQrDataException
import no.talrebex.jalritia.model.ScanQrResult
import no.talrebex.jalritia.model.UnsupportedQrTypeException
import no.talrebex.jalritia.ui.map.MapViewModel

/**
 * The scanner over the main screen. Its view is a stand-in for the camera's (there is no camera
 * here): the rider types the code the vehicle's QR holds, and Scan hands it on as the camera's
 * reader would, a text QR code (ScanQrResult.Success); an empty code is missing QR data, Cancel a
 * cancelled scan. A code is looked up on the map's view model (FetchVehicleByQrJob), which opens
 * the vehicle or shows the lookup's error.
 */
class QrScannerFragment : DialogFragment() {
    val cameraViewModel: CameraViewModel by viewModels()
    val mapViewModel: MapViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_qr_scanner, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val code = view.findViewById<EditText>(R.id.qrCodeInput)
        view.findViewById<View>(R.id.qrScanButton).setOnClickListener {
            cameraViewModel.states.value = code.text.toString().trim().let {
                if (it.isEmpty()) ScanQrResult.Failure(MissingQrDataException()) else ScanQrResult.Success(TYPE_TEXT, it)
            }
        }
        view.findViewById<View>(R.id.qrCancelButton).setOnClickListener {
            cameraViewModel.states.value = ScanQrResult.Failure(CancelledQrScanningException())
        }
        cameraViewModel.states.observe(viewLifecycleOwner) { onResult(it as ScanQrResult) }
    }

    private fun onResult(result: ScanQrResult) {
        when (result) {
            is ScanQrResult.Success -> if (result.type != TYPE_TEXT) {
                onResult(ScanQrResult.Failure(UnsupportedQrTypeException(result.type)))
            } else {
                dismiss()
                val viewModel = mapViewModel
                viewModel.isLoadingStations.value = true
                viewModel.viewModelScope.launch { FetchVehicleByQrJob(viewModel, result.value).run() }
            }
            is ScanQrResult.Failure -> if (result.exception is CancelledQrScanningException) {
                dismiss()
            } else {
                view?.findViewById<TextView>(R.id.qrScannerError)?.text = result.exception.message
            }
        }
    }

    companion object {
        /** The barcode reader's value type of a plain text code, which a vehicle's QR holds. */
        const val TYPE_TEXT = 7
    }
}
