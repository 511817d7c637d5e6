/*
 * Binds the onboarding profile-data layout to an OnboardingProfileDataViewModel. Five
 * MutableLiveData Booleans drive the enabled state and visibility of an image button, a button, an
 * image view and a frame layout, and the two buttons send clicks back into the view model. A
 * change on an observed LiveData reaches onFieldChange, which sets that field's bit in dirtyFlags.
 * executeBindings later takes and clears the bits under the lock and updates only the views whose
 * mask overlaps them. invalidateAll sets 0x40, which every mask includes, so the first pass
 * registers all observers and attaches both click listeners.
 */
package app.ui.binding

import app.util.jalritia.BindingAdapters
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import ui.onboarding.profile.DataInputItem
import no.talrebex.jalritia.ui.onboarding.profiledata.OnboardingProfileDataViewModel
import java.util.ArrayList
import app.ui.binding.OnboardingProfileDataBaseBinding as BaseBinding

/**
 * The array comes from mapBindings, and its indices are fixed by the layout and viewIdMap. Index 0
 * is the root LinearLayout, and indices 1 to 8 are cast and passed to the base class in the order
 * its constructor takes them.
 */
class OnboardingProfileDataBinding private constructor(view: View, os: Array<Any?>) :
    BaseBinding(
        null,
        view,
        os[3] as ImageButton?,
        os[4] as Button?,
        os[2] as ImageView?,
        os[6] as ImageView?,
        os[7] as ImageView?,
        os[1] as FrameLayout?,
        os[5] as Toolbar?,
        os[8] as ProgressBar?
    ), no.talrebex.jalritia.generated.callback.OnClickListener.Listener {

    /**
     * Bits 0x1 to 0x10 mark the five LiveData fields and 0x40 marks a full rebind, and the field
     * is read or written only under synchronized(this). The -1 start value is replaced by 0x40
     * when the init block calls invalidateAll.
     */
    @JvmField
    var dirtyFlags: Long = -1L

    @JvmField
    val callback1: no.talrebex.jalritia.generated.callback.OnClickListener

    @JvmField
    val callback2: no.talrebex.jalritia.generated.callback.OnClickListener

    companion object {
        /**
         * Maps layout view ids to their index in the array that mapBindings fills, so slots 5 to 9
         * are found by id.
         */
        @JvmField
        val viewIdMap: SparseIntArray = SparseIntArray()

        init {
            viewIdMap.put(2131428142, 5)
            viewIdMap.put(2131427879, 6)
            viewIdMap.put(2131427880, 7)
            viewIdMap.put(2131428187, 8)
            viewIdMap.put(2131427822, 9)
        }

        /** Inflates fragment_onboarding_profile_data through the data binding mapper. */
        @JvmStatic
        fun inflate(inflater: android.view.LayoutInflater, root: android.view.ViewGroup?, attachToRoot: Boolean): OnboardingProfileDataBinding =
            androidx.databinding.DataBindingUtil.inflate(inflater, no.talrebex.jalritia.R.layout.fragment_onboarding_profile_data, root, attachToRoot)
    }

    /**
     * Ten slots cover indices 0 to 9, the highest used by the casts and viewIdMap.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 10, null, viewIdMap))

    /**
     * Tags on the bound views are cleared once mapBindings has read them, and the root is tagged
     * for this binding. invalidateAll runs last, after both callbacks exist, so the scheduled pass
     * has listeners to attach.
     */
    init {
        imageButton.setTag(null)
        button.setTag(null)
        imageView.setTag(null)
        (os[0] as LinearLayout).setTag(null)
        frameLayout.setTag(null)
        setRootTag(view)
        // The second argument comes back as the viewId in _internalCallbackOnClick: 1 proceeds, and 2 skips the
        // visible item.
        callback1 = no.talrebex.jalritia.generated.callback.OnClickListener(this, 1)
        callback2 = no.talrebex.jalritia.generated.callback.OnClickListener(this, 2)
        invalidateAll()
    }

    /**
     * Ids other than 1 or 2 are ignored, and neither branch does anything while no view model is
     * bound.
     */
    override fun _internalCallbackOnClick(viewId: Int, callbackArg_0: View) {
        var vm: OnboardingProfileDataViewModel?
        if (viewId != 1) {
            if (viewId != 2) {
                return
            }

            // The skip path removes the visible item from pending, appends it to
            // skippedDataInputItems, hides address navigation and publishes it on
            // skippedItemEvent. showNextDataInputItem runs last so that visibleDataInputItem still
            // names the skipped item in every earlier step.
            vm = viewModel
            if (vm != null) {
                vm.pendingDataInputItems.remove(vm.visibleDataInputItem)
                val skippedItems: ArrayList<DataInputItem> = vm.skippedDataInputItems
                val visibleItem: DataInputItem = vm.visibleDataInputItem
                skippedItems.add(visibleItem)
                vm.addressNavigationVisible.value = false
                val item: DataInputItem = vm.visibleDataInputItem
                vm.skippedItemEvent.value = item
                vm.showNextDataInputItem()
            }
        } else {
            vm = viewModel
            if (vm != null) {
                vm.proceed()
            }
        }
    }

    /**
     * Zeroing the flags inside the lock means changes that arrive during the pass set fresh bits
     * for the next pass.
     */
    override fun executeBindings() {
        val dirtyFlags: Long = synchronized(this) {
            val flags = this.dirtyFlags
            this.dirtyFlags = 0L
            flags
        }
        val vm: OnboardingProfileDataViewModel? = viewModel
        var personDataValue = false
        var addressDataValue = false
        var addressNavigationNextVisibleValue = false
        var addressNavigationBackVisibleValue = false
        var addressNavigationVisibleValue = false
        // 0x7f covers every bit this pass reads. Take a change to addressData alone, so dirtyFlags
        // is 0x2: 0x2 and 0x62 is nonzero, while 0x61, 0x64, 0x68 and 0x70 each give zero. Only
        // addressData is re-read, and only imageView visibility is rewritten.
        if ((dirtyFlags and 0x7fL) != 0L) {
            if ((dirtyFlags and 0x61L) != 0L) {
                val personData = vm?.personData
                // Slot numbers here must match the localFieldId cases in onFieldChange and the bit each
                // onChange handler sets. For example, slot 0 sets 0x1 and slot 4 sets 0x10.
                updateLiveDataRegistration(0, personData)
                // safeUnbox yields false for a null value, and a missing view model gives a null
                // LiveData, so unset fields hide or disable their view.
                personDataValue = ViewDataBinding.safeUnbox(personData?.value)
            }
            if ((dirtyFlags and 0x62L) != 0L) {
                val addressData = vm?.addressData
                updateLiveDataRegistration(1, addressData)
                addressDataValue = ViewDataBinding.safeUnbox(addressData?.value)
            }
            if ((dirtyFlags and 0x64L) != 0L) {
                val addressNavigationNextVisible = vm?.addressNavigationNextVisible
                updateLiveDataRegistration(2, addressNavigationNextVisible)
                addressNavigationNextVisibleValue = ViewDataBinding.safeUnbox(addressNavigationNextVisible?.value)
            }
            if ((dirtyFlags and 0x68L) != 0L) {
                val addressNavigationBackVisible = vm?.addressNavigationBackVisible
                updateLiveDataRegistration(3, addressNavigationBackVisible)
                addressNavigationBackVisibleValue = ViewDataBinding.safeUnbox(addressNavigationBackVisible?.value)
            }
            if ((dirtyFlags and 0x70L) != 0L) {
                val addressNavigationVisible = vm?.addressNavigationVisible
                updateLiveDataRegistration(4, addressNavigationVisible)
                addressNavigationVisibleValue = ViewDataBinding.safeUnbox(addressNavigationVisible?.value)
            }
        }
        // The write masks repeat the read masks, so a view is set only from a value recomputed in
        // this pass. Otherwise it would receive the default false.
        if ((dirtyFlags and 0x70L) != 0L) {
            imageButton.setEnabled(addressNavigationVisibleValue)
        }
        // Listeners are attached only on a full rebind, since the callbacks never change after
        // construction.
        if ((dirtyFlags and 0x40L) != 0L) {
            imageButton.setOnClickListener(callback1)
            button.setOnClickListener(callback2)
        }
        if ((dirtyFlags and 0x61L) != 0L) {
            BindingAdapters.setVisible(imageButton, personDataValue)
        }
        if ((dirtyFlags and 0x68L) != 0L) {
            button.setEnabled(addressNavigationBackVisibleValue)
        }
        if ((dirtyFlags and 0x62L) != 0L) {
            BindingAdapters.setVisible(imageView, addressDataValue)
        }
        if ((dirtyFlags and 0x64L) != 0L) {
            BindingAdapters.setVisible(frameLayout, addressNavigationNextVisibleValue)
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * This assignment replaces every earlier bit with 0x40, and because each mask contains 0x40
     * the next pass still refreshes all views.
     */
    public override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 64L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            4 -> onChangeViewModelAddressNavigationVisible(`object` as MutableLiveData<*>?, fieldId)
            3 -> onChangeViewModelAddressNavigationBackVisible(`object` as MutableLiveData<*>?, fieldId)
            2 -> onChangeViewModelAddressNavigationNextVisible(`object` as MutableLiveData<*>?, fieldId)
            1 -> onChangeViewModelAddressData(`object` as MutableLiveData<*>?, fieldId)
            0 -> onChangeViewModelPersonData(`object` as MutableLiveData<*>?, fieldId)
            else -> false
        }
    }

    /**
     * Each onChange handler keeps the same rule. A fieldId of 0 means the LiveData value itself
     * changed, so the handler sets its bit and returns true to have a rebind scheduled. Any other
     * fieldId returns false.
     */
    private fun onChangeViewModelPersonData(viewModelPersonData: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        } else {
            return false
        }
    }

    private fun onChangeViewModelAddressData(viewModelAddressData: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            return true
        } else {
            return false
        }
    }

    private fun onChangeViewModelAddressNavigationNextVisible(
        viewModelAddressNavigationNextVisible: MutableLiveData<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
            }
            return true
        } else {
            return false
        }
    }

    private fun onChangeViewModelAddressNavigationBackVisible(
        viewModelAddressNavigationBackVisible: MutableLiveData<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8L
            }
            return true
        } else {
            return false
        }
    }

    private fun onChangeViewModelAddressNavigationVisible(
        viewModelAddressNavigationVisible: MutableLiveData<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10L
            }
            return true
        } else {
            return false
        }
    }
}
