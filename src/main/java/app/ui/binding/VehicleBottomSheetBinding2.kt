/*
 * Binds the vehicle bottom sheet layout to a VehicleBottomSheetViewModel. Three LiveData values
 * feed the directions text, the action button and the reserve button. Four click callbacks turn
 * taps into values posted on the view model's event LiveData. onFieldChange sets one dirty bit per
 * LiveData and invalidateAll sets 0x10. executeBindings clears the bits under the lock and
 * rewrites only the views whose mask overlaps them.
 */
package app.ui.binding

import app.util.jalritia.BindingAdapters
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import app.vehicle.ui.ActionType
import app.vehicle.ui.FreeFloatingSelection
import app.vehicle.ui.SheetStep
import app.vehicle.ui.VehicleAction
import common.BindingValue
import timber.log.Timber
import androidx.databinding.adapters.TextViewBindingAdapter
import no.talrebex.jalritia.model.DirectionsMode
import no.talrebex.jalritia.model.MapUriData
import no.talrebex.jalritia.ui.custom.VehicleDescriptionView
import no.talrebex.jalritia.ui.vehicle.VehicleBottomSheetViewModel
import no.talrebex.jalritia.ui.views.VehicleBatteryView

/**
 * Indices 1 to 7 of the mapBindings array are cast for the base class, and index 0 is the root
 * ConstraintLayout stored in rootLayout.
 */
class VehicleBottomSheetBinding2 private constructor(view: View, os: Array<Any?>) :
    VehicleBottomSheetBinding(
        null,
        view,
        os[7] as TextView?,
        os[1] as TextView?,
        os[2] as Button?,
        os[3] as Button?,
        os[6] as VehicleBatteryView?,
        os[5] as VehicleDescriptionView?
    ), no.talrebex.jalritia.generated.callback.OnClickListener.Listener {
    /**
     * Bits 0x1, 0x2 and 0x4 mark the three LiveData fields and 0x10 a full rebind, and every read
     * and write holds synchronized(this).
     */
    @JvmField
    var dirtyFlags: Long = -1

    @JvmField
    val rootLayout: ConstraintLayout
    @JvmField
    val callback3: no.talrebex.jalritia.generated.callback.OnClickListener
    @JvmField
    val callback4: no.talrebex.jalritia.generated.callback.OnClickListener
    @JvmField
    val callback1: no.talrebex.jalritia.generated.callback.OnClickListener
    @JvmField
    val callback2: no.talrebex.jalritia.generated.callback.OnClickListener

    /**
     * Eight slots cover indices 0 to 7, the highest used by the casts and viewIdMap.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 8, null, viewIdMap))

    /**
     * Tags are cleared after mapBindings has consumed them, and invalidateAll comes after all four
     * callbacks are assigned so the first pass can attach them.
     */
    init {
        directionsText.setTag(null)
        rootLayout = os[0] as ConstraintLayout
        rootLayout.setTag(null)
        actionButton.setTag(null)
        reserveButton.setTag(null)
        setRootTag(view)
        // The second argument comes back as vId in _internalCallbackOnClick: 1 is the root layout, 2 the
        // directions text, 3 the action button and 4 the reserve button.
        callback3 = no.talrebex.jalritia.generated.callback.OnClickListener(this, 3)
        callback4 = no.talrebex.jalritia.generated.callback.OnClickListener(this, 4)
        callback1 = no.talrebex.jalritia.generated.callback.OnClickListener(this, 1)
        callback2 = no.talrebex.jalritia.generated.callback.OnClickListener(this, 2)
        invalidateAll()
    }

    /**
     * The flags are taken and zeroed under the lock. Each LiveData is then re-registered and read
     * only when its own bit or the 0x10 bit is set.
     */
    override fun executeBindings() {
        val dirtyFlags: Long = synchronized(this) {
            val flags = this.dirtyFlags
            this.dirtyFlags = 0L
            flags
        }
        val vm: VehicleBottomSheetViewModel? = viewModel
        var actionVisible = false
        var actionEnabled = false
        var reserveEnabled = false
        var reserveVisible = false
        var text: String? = null
        var bindingValue: BindingValue? = null
        // A bottomSheetState change leaves dirtyFlags at 0x2. 0x2 and 0x1a is nonzero while 0x19
        // and 0x1c give zero, so only the action button's enabled state, binding value and
        // visibility are rewritten.
        if ((dirtyFlags and 0x1fL) != 0L) {
            if ((dirtyFlags and 0x19L) != 0L) {
                val reservationState = vm?.distanceText
                // Slot numbers must match localFieldId in onFieldChange: 0 is reservation, 1 bottom sheet, 2
                // partner configuration.
                updateLiveDataRegistration(0, reservationState)
                text = reservationState?.value
            }
            if ((dirtyFlags and 0x1aL) != 0L) {
                val bottomSheetState = vm?.bottomSheetState
                updateLiveDataRegistration(1, bottomSheetState)
                val state = bottomSheetState?.value
                // A null state, from a missing view model or an unset value, leaves the action
                // button hidden and disabled with a null binding value.
                if (state != null) {
                    actionVisible = state.visible
                    bindingValue = state.bindingValue
                    actionEnabled = state.enabled
                }
            }
            if ((dirtyFlags and 0x1cL) != 0L) {
                val partnerConfiguration = vm?.reservationState
                updateLiveDataRegistration(2, partnerConfiguration)
                val configuration = partnerConfiguration?.value
                if (configuration != null) {
                    reserveEnabled = configuration.enabled
                    reserveVisible = configuration.visible
                }
            }
        }
        // Listeners are attached only on a full rebind, because the four callbacks are fixed at
        // construction.
        if ((dirtyFlags and 0x10L) != 0L) {
            directionsText.setOnClickListener(callback2)
            rootLayout.setOnClickListener(callback1)
            actionButton.setOnClickListener(callback3)
            reserveButton.setOnClickListener(callback4)
        }
        // Write masks mirror the read masks so each view is set only from a value recomputed in
        // this pass.
        if ((dirtyFlags and 0x19L) != 0L) {
            TextViewBindingAdapter.setText(directionsText, text)
        }
        if ((dirtyFlags and 0x1aL) != 0L) {
            actionButton.setEnabled(actionEnabled)
            BindingAdapters.setBindingValue(actionButton, bindingValue)
            BindingAdapters.setVisible(actionButton, actionVisible)
        }
        if ((dirtyFlags and 0x1cL) != 0L) {
            reserveButton.setEnabled(reserveEnabled)
            BindingAdapters.setVisible(reserveButton, reserveVisible)
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Overwrites all bits with 0x10, which every read and write mask includes, so the next pass
     * refreshes everything.
     */
    public override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x10
        }
        requestRebind()
    }

    /**
     * The localFieldId is the slot passed to updateLiveDataRegistration, and any other slot
     * returns false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            2 -> return onChangeViewModelPartnerConfiguration(
                `object` as LiveData<*>?,
                fieldId
            )

            1 -> return onChangeViewModelBottomSheetState(
                `object` as LiveData<*>?,
                fieldId
            )

            0 -> return onChangeViewModelReservationState(
                `object` as LiveData<*>?,
                fieldId
            )
        }
        return false
    }

    /**
     * fieldId 0 means the LiveData value changed: the matching bit is set and true is returned so
     * a rebind follows. The other two handlers follow the same pattern with 0x2 and 0x4.
     */
    private fun onChangeViewModelReservationState(
        viewModelReservationState: LiveData<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelBottomSheetState(
        viewModelBottomSheetState: LiveData<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelPartnerConfiguration(
        viewModelPartnerConfiguration: LiveData<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4
            }
            return true
        }
        return false
    }

    override fun _internalCallbackOnClick(vId: Int, callbackArg_0: View) {
        // Nothing to do without a bound view model
        val vm = viewModel ?: return

        when (vId) {
            // A directions tap with a known vehicle coordinate posts a walking MapUriData on
            // qrScanEvent. Without a coordinate it only logs a warning.
            2 -> {
                val location = vm.selectedVehicle.value?.location?.coordinate
                if (location != null) {
                    Timber.d("Request for directions to vehicle location $location")
                    val data = MapUriData(location, DirectionsMode.WALKING)
                    vm.qrScanEvent.value = data
                } else {
                    Timber.w("Vehicle ${vm.vehicles.value} location unavailable for getting directions.")
                }
            }

            // A tap on the root posts the selected vehicle's id on reservationEvent, but only when
            // that vehicle has a location.
            1 -> {
                vm.selectedVehicle.value?.let { vehicle ->
                    if (vehicle.location != null) {
                        vm.reservationEvent.value = vehicle.id
                    }
                }
            }

            // The step is chosen by the purchase type's ordinal, so ordinal 2 gives
            // ADD_PAYMENT_CARD and an ordinal above 7 yields null with no loginEvent. Reordering
            // that enum changes which step each value opens.
            3 -> {
                val step =
                    when (vm.bottomSheetState.value!!.purchaseType.ordinal) {
                        0 -> SheetStep.GET_STARTED
                        1 -> SheetStep.BUY_SUBSCRIPTION
                        2 -> SheetStep.ADD_PAYMENT_CARD
                        3 -> SheetStep.RESOLVE_UNPAID_ORDERS
                        4 -> SheetStep.RESOLVE_UNPAID_INVOICES
                        5 -> SheetStep.TOP_UP_WALLET
                        6 -> SheetStep.RESOLVE_SUSPENDED_ACCOUNT
                        7 -> SheetStep.SCAN_QR
                        else -> null
                    }
                if (step != null) {
                    vm.loginEvent.value = step
                }
            }

            // The reserve tap wraps the selected vehicle's id in a RESERVE VehicleAction on
            // subscriptionEvent. Nothing is posted without a selected vehicle and id.
            4 -> {
                vm.selectedVehicle.value?.id?.let { id ->
                    vm.subscriptionEvent.setValue(
                        VehicleAction(
                            FreeFloatingSelection(id),
                            ActionType.RESERVE
                        )
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Maps layout view ids to mapBindings indices 4 to 7, which the constructor casts to the
         * base class's views.
         */
        @JvmField
        val viewIdMap: SparseIntArray = SparseIntArray()

        init {
            viewIdMap.put(2131427653, 4)
            viewIdMap.put(2131428564, 5)
            viewIdMap.put(2131428563, 6)
            viewIdMap.put(2131427406, 7)
        }
    }
}
