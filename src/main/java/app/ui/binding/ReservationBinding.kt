/*
 * Binds a reservation view to one LiveData of ReservationState, which drives the text, icon,
 * visibility and enabled state of a station label, a status label and two buttons. A change to
 * that LiveData sets dirty bit 0x1, and invalidateAll sets 0x4. executeBindings takes and clears
 * the bits under the lock, attaches the click listeners only on 0x4, and rewrites all state-driven
 * views when any bit in 0x7 is set. Clicks on the root layout and the cancel button reach
 * _internalCallbackOnClick by id and post a vehicle, station or reservation id to the view model's
 * LiveData.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import androidx.databinding.ViewDataBinding
import no.talrebex.jalritia.model.Coord
import no.talrebex.jalritia.model.Vehicle
import reservation.ReservationState
import androidx.databinding.adapters.TextViewBindingAdapter

/**
 * Slots 1 to 4 of the mapped array go to the base class, and slot 0 becomes rootLayout in init.
 */
class ReservationBinding private constructor(
    view: android.view.View,
    bindings: Array<Any?>
) : ViewBindingBase(null, view,
        bindings[3] as android.widget.Button,
        bindings[2] as android.widget.TextView,
        bindings[1] as android.widget.TextView,
        bindings[4] as android.widget.Button), no.talrebex.jalritia.generated.callback.OnClickListener.Listener {

    /**
     * Maps the view tree into 6 slots, with slot 5 filled by view id through VIEW_IDS.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 6, null, VIEW_IDS))

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var stateGetCancelEnabled = false
        var stateGetCancelVisible = false
        var stateGetConfirmEnabled = false
        var stateGetConfirmVisible = false
        var stateGetStationName: String? = null
        var stateGetStatusVisible = false
        var stateGetStatusValue: String? = null
        var stateGetStationVisible = false
        var stateGetStatusIcon = 0
        var state: ReservationState? = null
        val viewModel = mViewModel

        // The whole state is read at once. If viewModel, the LiveData or its value is null, every
        // local keeps its default, so both buttons are disabled, the texts are cleared and a
        // statusIcon of 0 removes the start drawable.
        if (dirtyFlags and 0x7L != 0L) {
            val viewModelState = viewModel?.state
            updateLiveDataRegistration(0, viewModelState)

            if (viewModelState != null) {
                state = viewModelState.value
            }

            if (state != null) {
                stateGetCancelEnabled = state.cancelEnabled
                stateGetCancelVisible = state.cancelVisible
                stateGetConfirmEnabled = state.confirmEnabled
                stateGetConfirmVisible = state.confirmVisible
                stateGetStationName = state.stationName
                stateGetStatusVisible = state.statusVisible
                stateGetStatusValue = state.statusValue
                stateGetStationVisible = state.stationVisible
                stateGetStatusIcon = state.statusIcon
            }
        }
        // Listeners are attached only on a full invalidation (0x4), never on a state change.
        if (dirtyFlags and 0x4L != 0L) {
            rootLayout.setOnClickListener(rootClickListener)
            cancelButton.setOnClickListener(cancelClickListener)
            confirmButton.setOnClickListener(confirmClickListener)
        }
        if (dirtyFlags and 0x7L != 0L) {
            cancelButton.setEnabled(stateGetCancelEnabled)
            visibility.BindingAdapters.setVisible(cancelButton, stateGetCancelVisible)
            TextViewBindingAdapter.setText(stationNameText, stateGetStationName)
            visibility.BindingAdapters.setVisible(stationNameText, stateGetStationVisible)
            TextViewBindingAdapter.setText(statusText, stateGetStatusValue)
            // Only the start position gets the icon; the other three positions are passed 0, which
            // means no drawable.
            statusText.setCompoundDrawablesRelativeWithIntrinsicBounds(stateGetStatusIcon, 0, 0, 0)
            visibility.BindingAdapters.setVisible(statusText, stateGetStatusVisible)
            confirmButton.setEnabled(stateGetConfirmEnabled)
            visibility.BindingAdapters.setVisible(confirmButton, stateGetConfirmVisible)
        }
    }

    /**
     * Id 1 comes from rootClickListener and id 2 from cancelClickListener; any other id matches no
     * branch.
     */
    override fun _internalCallbackOnClick(clickId: Int, callbackArg_0: View) {
        when (clickId) {
            1 -> {
                val viewModel = mViewModel
                if (viewModel != null) {
                    val reservation = viewModel.reservation.getValue()
                    val vehicle: Vehicle? = if (reservation != null) reservation.vehicle else null
                    val stationId = viewModel.reservation.getValue()?.stationId
                    val coord: Coord?
                    if (vehicle != null) {
                        coord = vehicle.location?.coordinate
                    } else {
                        coord = null
                    }
                    // A vehicle with a located coordinate wins over the station, which is posted
                    // only when there is no coordinate. Example: a vehicle whose location is null,
                    // with stationId set, opens the station. coord can be non-null only when
                    // vehicle is non-null, so the !! below holds.
                    if (coord != null) {
                        viewModel.openVehicle.setValue(vehicle!!.id)
                    } else if (stationId != null) {
                        viewModel.openStation.setValue(stationId)
                    }
                }
            }
            2 -> {
                val viewModel = mViewModel
                if (viewModel != null) {
                    val reservation = viewModel.reservation.getValue()
                    // If there is no current reservation, the cancel click posts nothing.
                    if (reservation != null) {
                        viewModel.cancelReservation.setValue(reservation.reservationId)
                    }
                }
            }
        }
    }

    /**
     * Replaces pending bits with 0x4. The 0x7 mask also matches 0x4, so the next pass refreshes
     * every view as well as attaching the listeners.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    /**
     * True from any change or invalidateAll until the next executeBindings clears the bits.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelState(fieldId)
        }
        return false
    }

    /**
     * Only fieldId 0, a whole-value change of the state LiveData, sets bit 0x1 and returns true so
     * that a rebind follows.
     */
    private fun onChangeViewModelState(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    companion object {
        @JvmField
        val VIEW_IDS: SparseIntArray

        init {
            VIEW_IDS = SparseIntArray()

            VIEW_IDS.put(2131428206, 5)
        }
    }

    // listeners
    val cancelClickListener: no.talrebex.jalritia.generated.callback.OnClickListener
    val confirmClickListener: no.talrebex.jalritia.generated.callback.OnClickListener
    val rootClickListener: no.talrebex.jalritia.generated.callback.OnClickListener
    // dirty flag
    var mDirtyFlags: Long = -1
    val rootLayout: android.widget.LinearLayout

    /**
     * Runs after mDirtyFlags is initialized to -1, so invalidateAll leaves only 0x4. The ids given
     * to the listeners here must match the cases in _internalCallbackOnClick.
     */
    init {
        rootLayout = bindings[0] as android.widget.LinearLayout
        rootLayout.setTag(null)
        cancelButton.setTag(null)
        stationNameText.setTag(null)
        statusText.setTag(null)
        confirmButton.setTag(null)
        setRootTag(view)
        // listeners
        cancelClickListener = no.talrebex.jalritia.generated.callback.OnClickListener(this, 2)
        confirmClickListener = no.talrebex.jalritia.generated.callback.OnClickListener(this, 3)
        rootClickListener = no.talrebex.jalritia.generated.callback.OnClickListener(this, 1)
        invalidateAll()
    }
}
