/*
 * Binds a profile edit form to ten LiveData values of its view model: four text inputs, three
 * checkboxes, a helper text, a visibility flag and a lock that disables the inputs and the
 * spinner. Each LiveData is registered under a local field id n. When it changes, onFieldChange
 * sets dirty bit 1 shl n. executeBindings then takes and clears all bits under the lock and
 * rewrites only the views whose masks match. invalidateAll sets 0x800, which every mask includes,
 * so the first pass refreshes everything and attaches the listeners. The save button's click picks
 * a deactivation reason from riding and account state and posts it to the view model.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import androidx.databinding.ViewDataBinding
import no.talrebex.jalritia.model.User
import ui.profile.edit.DeactivationReason
import ui.profile.edit.TextType
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter

/**
 * Takes fourteen views from the mapped array by fixed index and hands them to the base binding;
 * slot 0, the root layout, is handled in init instead.
 */
class ProfileEditBinding2 private constructor(
    view: android.view.View,
    bindings: Array<Any?>
) : app.ui.binding.ProfileEditBinding(null, view,
        bindings[11] as android.widget.CheckBox,
        bindings[10] as android.widget.CheckBox,
        bindings[12] as android.widget.CheckBox,
        bindings[13] as android.widget.Button,
        bindings[6] as com.google.android.material.textfield.TextInputEditText,
        bindings[5] as com.google.android.material.textfield.TextInputLayout,
        bindings[4] as com.google.android.material.textfield.TextInputEditText,
        bindings[3] as com.google.android.material.textfield.TextInputLayout,
        bindings[9] as androidx.appcompat.widget.AppCompatSpinner,
        bindings[2] as com.google.android.material.textfield.TextInputEditText,
        bindings[1] as com.google.android.material.textfield.TextInputLayout,
        bindings[8] as com.google.android.material.textfield.TextInputEditText,
        bindings[7] as com.google.android.material.textfield.TextInputLayout,
        bindings[14] as androidx.appcompat.widget.Toolbar), no.talrebex.jalritia.generated.callback.OnClickListener.Listener {

    /**
     * Scans the inflated view tree into a 16-slot array, using VIEW_IDS for views found by id,
     * then runs the private constructor with that array.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 16, null, VIEW_IDS))

    override fun executeBindings() {
        // The dirty bits are copied and cleared inside the lock, so a change that arrives during
        // this pass sets fresh bits for a later pass instead of being lost.
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = mViewModel
        var viewModelFourthValueGet: String? = null
        var viewModelFirstValueGet: String? = null
        var viewModelFormLockedGetViewModelBoolean0 = false
        var viewModelSecondValueGet: String? = null
        var viewModelSecondInputTypeGet: TextType? = null
        var viewModelThirdCheckedBoolean0 = false
        var viewModelSecondCheckedBoolean0 = false
        var viewModelThirdValueGet: String? = null
        var viewModelThirdVisibleBoolean0 = false
        var viewModelFirstCheckedBoolean0 = false
        // Bit 0x1 is fourthValue's own change, while 0x800 and 0x400 appear in every mask, so a
        // full invalidation refreshes this value too. Example: fieldId 0 on local field 1 sets
        // 0x2, which passes 0xc02 but none of the other value masks.
        if (dirtyFlags and 0xc01L != 0L) {
            val viewModelFourthValue = viewModel?.fourthValue
            // Registering under id 0 ties this LiveData to case 0 of onFieldChange and replaces
            // whatever was registered under that id before.
            updateLiveDataRegistration(0, viewModelFourthValue)

            if (viewModelFourthValue != null) {
                viewModelFourthValueGet = viewModelFourthValue.value
            }
        }
        if (dirtyFlags and 0xc02L != 0L) {
            val viewModelFirstValue = viewModel?.firstValue
            updateLiveDataRegistration(1, viewModelFirstValue)

            if (viewModelFirstValue != null) {
                viewModelFirstValueGet = viewModelFirstValue.value
            }
        }
        if (dirtyFlags and 0xc04L != 0L) {
            val viewModelFormLocked = viewModel?.formLocked
            updateLiveDataRegistration(2, viewModelFormLocked)

            // the inputs are enabled while the form is not locked
            viewModelFormLockedGetViewModelBoolean0 = !ViewDataBinding.safeUnbox(viewModelFormLocked?.value)
        }
        if (dirtyFlags and 0xc08L != 0L) {
            val viewModelSecondValue = viewModel?.secondValue
            updateLiveDataRegistration(3, viewModelSecondValue)

            if (viewModelSecondValue != null) {
                viewModelSecondValueGet = viewModelSecondValue.value
            }
        }
        if (dirtyFlags and 0xc10L != 0L) {
            val viewModelSecondInputType = viewModel?.secondInputType
            updateLiveDataRegistration(4, viewModelSecondInputType)

            if (viewModelSecondInputType != null) {
                viewModelSecondInputTypeGet = viewModelSecondInputType.value
            }
        }
        if (dirtyFlags and 0xc20L != 0L) {
            val viewModelThirdChecked = viewModel?.thirdChecked
            updateLiveDataRegistration(5, viewModelThirdChecked)

            // safeUnbox turns a null value into false, so an unset LiveData or a missing viewModel
            // leaves the checkbox unchecked.
            viewModelThirdCheckedBoolean0 = ViewDataBinding.safeUnbox(viewModelThirdChecked?.value)
        }
        if (dirtyFlags and 0xc40L != 0L) {
            val viewModelSecondChecked = viewModel?.secondChecked
            updateLiveDataRegistration(6, viewModelSecondChecked)

            viewModelSecondCheckedBoolean0 = ViewDataBinding.safeUnbox(viewModelSecondChecked?.value)
        }
        if (dirtyFlags and 0xc80L != 0L) {
            val viewModelThirdValue = viewModel?.thirdValue
            updateLiveDataRegistration(7, viewModelThirdValue)

            if (viewModelThirdValue != null) {
                viewModelThirdValueGet = viewModelThirdValue.value
            }
        }
        if (dirtyFlags and 0xd00L != 0L) {
            val viewModelThirdVisible = viewModel?.thirdVisible
            updateLiveDataRegistration(8, viewModelThirdVisible)

            viewModelThirdVisibleBoolean0 = ViewDataBinding.safeUnbox(viewModelThirdVisible?.value)
        }
        if (dirtyFlags and 0xe00L != 0L) {
            val viewModelFirstChecked = viewModel?.firstChecked
            updateLiveDataRegistration(9, viewModelFirstChecked)

            viewModelFirstCheckedBoolean0 = ViewDataBinding.safeUnbox(viewModelFirstChecked?.value)
        }
        // All values are read before any view is written, and each write repeats the mask of its
        // read, so a value that was not reread in this pass is never written with its default.
        if (dirtyFlags and 0xe00L != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.checkBoxFirst, viewModelFirstCheckedBoolean0)
        }
        // Only a full invalidation (0x800) attaches listeners; ordinary value changes never do, so
        // the listeners are set after construction and after each invalidateAll.
        if (dirtyFlags and 0x800L != 0L) {
            CompoundButtonBindingAdapter.setListeners(this.checkBoxFirst, null, nameChangedListener)
            CompoundButtonBindingAdapter.setListeners(this.checkBoxSecond, null, nameFocusListener)
            CompoundButtonBindingAdapter.setListeners(this.checkBoxThird, null, phoneChangedListener)
            this.saveButton.setOnClickListener(clickListener)
            TextViewBindingAdapter.setTextWatcher(this.firstInput, null, null, null, phoneFocusListener)
            TextViewBindingAdapter.setTextWatcher(this.secondInput, null, null, null, emailChangedListener)
            TextViewBindingAdapter.setTextWatcher(this.thirdInput, null, null, null, emailFocusListener)
            TextViewBindingAdapter.setTextWatcher(this.fourthInput, null, null, null, passwordChangedListener)
        }
        if (dirtyFlags and 0xc40L != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.checkBoxSecond, viewModelSecondCheckedBoolean0)
        }
        if (dirtyFlags and 0xc20L != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.checkBoxThird, viewModelThirdCheckedBoolean0)
        }
        if (dirtyFlags and 0xd00L != 0L) {
            visibility.BindingAdapters.setVisible(this.checkBoxThird, viewModelThirdVisibleBoolean0)
        }
        if (dirtyFlags and 0xc02L != 0L) {
            TextViewBindingAdapter.setText(this.firstInput, viewModelFirstValueGet)
        }
        if (dirtyFlags and 0xc04L != 0L) {
            // A null formLocked value unboxes to false, so the four input layouts and the spinner
            // stay enabled until the lock holds true.
            this.firstInputLayout.setEnabled(viewModelFormLockedGetViewModelBoolean0)
            this.secondInputLayout.setEnabled(viewModelFormLockedGetViewModelBoolean0)
            this.spinner.setEnabled(viewModelFormLockedGetViewModelBoolean0)
            this.thirdInputLayout.setEnabled(viewModelFormLockedGetViewModelBoolean0)
            this.fourthInputLayout.setEnabled(viewModelFormLockedGetViewModelBoolean0)
        }
        if (dirtyFlags and 0xc08L != 0L) {
            TextViewBindingAdapter.setText(this.secondInput, viewModelSecondValueGet)
        }
        if (dirtyFlags and 0xc10L != 0L) {
            val layout = this.secondInputLayout
            // only the first two input types show a helper text
            layout.setHelperText(when (viewModelSecondInputTypeGet!!.ordinal) {
                // The branch depends on the enum's declaration position, so reordering TextType's
                // constants changes which type gets which helper text.
                0 -> layout.getContext().getString(2132018066)
                1 -> layout.getContext().getString(2132017435)
                else -> ""
            })
        }
        if (dirtyFlags and 0xc80L != 0L) {
            TextViewBindingAdapter.setText(this.thirdInput, viewModelThirdValueGet)
        }
        if (dirtyFlags and 0xc01L != 0L) {
            TextViewBindingAdapter.setText(this.fourthInput, viewModelFourthValueGet)
        }
    }

    /**
     * clickId is not examined, because this class creates only one click callback (id 1, the save
     * button). Reasons are tried in a fixed priority: active reservation, then unpaid orders,
     * unpaid invoices and missing vehicle on the current user, then confirmation when none of them
     * applies. A null user skips the three user checks and ends in confirmation. A null viewModel
     * posts nothing.
     */
    override fun _internalCallbackOnClick(clickId: Int, callbackArg_0: View) {
        val viewModel = mViewModel
        if (viewModel != null) {

            val reason: DeactivationReason
            // Check if user is riding
            val activeReservation = viewModel.ridingState.activeReservation
            if (activeReservation != null) {
                reason = DeactivationReason.USER_IS_RIDING
            } else {
                val user = viewModel.user
                // Check for unpaid orders
                val loggedInUser: User? = user.getValue()
                if (loggedInUser != null && loggedInUser.hasUnpaidOrders) {
                    reason = DeactivationReason.HAS_UNPAID_ORDERS
                } else {
                    // Check for unpaid invoices
                    val loggedInUser1: User? = user.getValue()
                    if (loggedInUser1 != null && loggedInUser1.hasUnpaidInvoices) {
                        reason = DeactivationReason.HAS_UNPAID_INVOICES
                    } else {
                        // Check for missing vehicle
                        val loggedInUser2: User? = user.getValue()
                        if (loggedInUser2 != null && loggedInUser2.hasMissingVehicle) {
                            reason = DeactivationReason.HAS_MISSING_VEHICLE
                        } else {
                            reason = DeactivationReason.DEACTIVATION_CONFIRMATION
                        }
                    }
                }
            }

            // Update liveData with new status
            viewModel.deactivationReason.setValue(reason)
        }
    }

    /**
     * Sets 0x800, replacing any pending bits rather than adding to them. Because every mask
     * contains 0x800, the pass that requestRebind schedules rewrites every view and attaches the
     * listeners again.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2048
        }
        requestRebind()
    }

    /**
     * Accepts no variables: it returns false for every id and stores nothing.
     */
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

    /**
     * Maps local field id n to bit 1 shl n, the same id used in each updateLiveDataRegistration
     * call; ids outside 0 to 9 return false. Example: id 9 (firstChecked) gives 0x200, which the
     * 0xe00 masks catch.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelField(0x1L, fieldId)
            1 -> return onChangeViewModelField(0x2L, fieldId)
            2 -> return onChangeViewModelField(0x4L, fieldId)
            3 -> return onChangeViewModelField(0x8L, fieldId)
            4 -> return onChangeViewModelField(0x10L, fieldId)
            5 -> return onChangeViewModelField(0x20L, fieldId)
            6 -> return onChangeViewModelField(0x40L, fieldId)
            7 -> return onChangeViewModelField(0x80L, fieldId)
            8 -> return onChangeViewModelField(0x100L, fieldId)
            9 -> return onChangeViewModelField(0x200L, fieldId)
        }
        return false
    }

    // Marks the field's flag dirty when the whole observable changed
    private fun onChangeViewModelField(flag: Long, fieldId: Int): Boolean {
        // fieldId 0 means the whole observable changed. Any other field id leaves the bits alone
        // and returns false, which tells the caller that no rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or flag
            }
            return true
        }
        return false
    }

    companion object {
        /**
         * Pairs view ids with the array slots that mapBindings fills; slot 14 is the toolbar
         * handed to the base class.
         */
        @JvmField
        val VIEW_IDS: SparseIntArray

        init {
            VIEW_IDS = SparseIntArray()

            VIEW_IDS.put(2131428156, 14)
            VIEW_IDS.put(2131428148, 15)
        }
    }

    // listeners
    val nameChangedListener = ProfileEditCheckListener(this, 0)
    val nameFocusListener = ProfileEditTextListener(this, 0)
    val phoneChangedListener = ProfileEditCheckListener(this, 1)
    /**
     * Declared without an initializer and assigned in init, after the view tags are cleared.
     */
    val clickListener: no.talrebex.jalritia.generated.callback.OnClickListener
    val phoneFocusListener = ProfileEditTextListener(this, 1)
    val emailChangedListener = ProfileEditCheckListener(this, 2)
    val emailFocusListener = ProfileEditTextListener(this, 2)
    val passwordChangedListener = ProfileEditCheckListener(this, 3)
    // dirty flag
    var mDirtyFlags: Long = -1

    /**
     * Runs after the property initializers above, so mDirtyFlags is already -1 and the listeners
     * already exist when invalidateAll narrows the bits to 0x800.
     */
    init {
        // Clearing each tag removes the marker that mapBindings used to locate this view.
        checkBoxFirst.setTag(null)
        checkBoxSecond.setTag(null)
        checkBoxThird.setTag(null)
        saveButton.setTag(null)
        (bindings[0] as android.widget.LinearLayout).setTag(null)
        firstInput.setTag(null)
        firstInputLayout.setTag(null)
        secondInput.setTag(null)
        secondInputLayout.setTag(null)
        spinner.setTag(null)
        thirdInput.setTag(null)
        thirdInputLayout.setTag(null)
        fourthInput.setTag(null)
        fourthInputLayout.setTag(null)
        // Links the root view back to this binding.
        setRootTag(view)
        // listeners
        clickListener = no.talrebex.jalritia.generated.callback.OnClickListener(this, 1)
        // Must come last, because it schedules the first executeBindings, which reads
        // clickListener and the other listeners.
        invalidateAll()
    }
}
