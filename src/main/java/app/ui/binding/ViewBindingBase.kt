package app.ui.binding

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import no.talrebex.jalritia.ui.reservation.ReservationViewModel

/**
 * Base of the active reservation banner's binding (ReservationBinding): its status and station
 * texts, cancel and confirm buttons, and the view model whose state it shows (one observed field).
 */
abstract class ViewBindingBase(
    bindingComponent: Any?,
    root: View,
    @JvmField val cancelButton: Button,
    @JvmField val stationNameText: TextView,
    @JvmField val statusText: TextView,
    @JvmField val confirmButton: Button
) : ViewDataBinding(bindingComponent, root, 1) {
    @JvmField
    var mViewModel: ReservationViewModel? = null
}
