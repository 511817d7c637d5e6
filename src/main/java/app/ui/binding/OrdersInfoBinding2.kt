/*
 * Connects an orders screen layout to OrdersInfoViewModel through Android data binding. The
 * companion's bindings maps the inflated view tree into an 11-slot array, and the constructor
 * casts those slots to the eight child views. Each LiveData the view model exposes gets a
 * registration slot; a change to it arrives in onFieldChange and sets one bit of mDirtyFlags. The
 * 0x2000 bit set by invalidateAll forces every branch of executeBindings to run. executeBindings
 * takes and clears the flags under a lock, then copies values onto visibility, text and click
 * listeners, and clicks on the two buttons come back through _internalCallbackOnClick.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.profile.payments.ButtonVisibility
import app.profile.payments.loadOrders
import app.util.jalritia.BindingAdapters
import common.BindingValue
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.adapters.TextViewBindingAdapter
import kotlinx.coroutines.launch
import no.talrebex.jalritia.ui.profile.payments.OrdersInfoViewModel

/**
 * Slot order in the array is fixed by the layout: 0 is the root ConstraintLayout, 1 to 8 are the
 * child views handed to the superclass in the order written here, and 9 and 10 are the views
 * placed by sViewsWithIds, which get no field in this class.
 */
class OrdersInfoBinding2 private constructor(view: View, bindings: Array<Any?>) : OrdersInfoBinding(null, view,
        bindings[8] as TextView,
        bindings[6] as RecyclerView, bindings[7] as ProgressBar,
        bindings[3] as Button, bindings[5] as ProgressBar,
        bindings[4] as Button, bindings[2] as TextView,
        bindings[1] as TextView), no.talrebex.jalritia.generated.callback.OnClickListener.Listener {
    /**
     * Bits 0x1 through 0x800 match LiveData registration slots 0 to 11, and 0x2000 asks for a full
     * rebind. The starting -1 is overwritten with 0x2000 by invalidateAll in init, because
     * property initializers run before the init block.
     */
    var mDirtyFlags: Long = -1

    /**
     * Source id 1 is routed back to _internalCallbackOnClick for the first button, and source id 2 for the
     * second.
     */
    val mCallback1 = no.talrebex.jalritia.generated.callback.OnClickListener(this, 1)
    val mCallback2 = no.talrebex.jalritia.generated.callback.OnClickListener(this, 2)

    /**
     * The view tree is mapped first so the private constructor receives a finished array whose
     * slots it can cast.
     */
    constructor(view: View) : this(view, bindings(view))

    /**
     * Tags used during inflation to locate views are cleared once the array holds them. setRootTag
     * links this binding to the root view, and invalidateAll comes last so the first pass runs
     * only after every view field is set.
     */
    init {
        (bindings[0] as ConstraintLayout).tag = null
        this.emptyText.tag = null
        this.ordersList.tag = null
        this.firstProgress.tag = null
        this.firstButton.tag = null
        this.secondProgress.tag = null
        this.secondButton.tag = null
        this.firstLabelText.tag = null
        this.secondLabelText.tag = null
        setRootTag(view)
        invalidateAll()
    }

    /**
     * The source id comes from the listener that fired: 1 for firstButton and 2 for secondButton,
     * attached by executeBindings during a full rebind. A null viewModel makes both branches do
     * nothing.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View) {
        when (sourceId) {
            1 -> {
                val vm = viewModel
                if (vm != null) {
                    // Branches on the enum's declaration position, not its constant names.
                    // Position 0 starts loadOrders in the view model's coroutine scope, so the
                    // load is cancelled along with that scope. Positions 1 and 2 raise
                    // actionRequested, and any later position is ignored.
                    when (vm.firstButtonState.ordinal) {
                        0 -> {
                            vm.viewModelScope.launch {
                                loadOrders(vm)
                            }
                        }
                        1, 2 -> {
                            vm.actionRequested.value = true
                        }
                        else -> Unit
                    }
                }
            }
            2 -> {
                val vm = viewModel
                // The second button raises actionRequested only when secondButtonState is at
                // position 0; in every other state the click has no effect.
                if (vm != null && vm.secondButtonState.ordinal == 0) {
                    vm.actionRequested.value = true
                }
            }
        }
    }

    /**
     * Reads each LiveData whose bit is dirty into a local, registers it again for change
     * callbacks, and then writes only those locals to the views. A branch runs when its own bit or
     * 0x2000 is set, so a full rebind touches all twelve values while a single change touches one
     * view. Example: emptyTextVisible changes, so 0x1 is set, the 0x3001 checks pass, and only
     * emptyText's visibility is rewritten.
     */
    override fun executeBindings() {
        var boolValue0:Int = 0
        var boolValue1:Int = 0
        var boolValue2:Int = 0
        var boolValue3:Int = 0
        var boolValue4:ButtonVisibility? = null
        var boolValue5:BindingValue? = null
        var boolValue6:Int = 0
        var boolValue7:Int = 0
        var boolValue8:Int = 0
        var intValue0:Int? = null
        var intValue1:Int? = null
        var intValue3:Int? = null
        var dirtyFlags = 0L
        // Copying and clearing happen together under the lock. A change reported while this pass
        // runs therefore sets a fresh bit and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        val vm:OrdersInfoViewModel? = viewModel
        // 0x3fff covers the twelve slot bits plus 0x1000 and 0x2000; when none of them is set, no
        // LiveData is read at all.
        val earlyPhase = dirtyFlags and 0x3fffL
        if (earlyPhase != 0L) {
            if ((dirtyFlags and 0x3001L) != 0L) {
                val localData1 = vm?.emptyTextVisible
                // The slot number passed here is the localFieldId that onFieldChange receives
                // later. Registering on every pass keeps the listener on whatever LiveData the
                // current view model holds, and a null from a missing view model drops that slot's
                // listener.
                updateLiveDataRegistration(0, localData1)
                // safeUnbox turns a null value, including one caused by a null view model, into
                // false, so a missing value hides the view with GONE rather than leaving it as it
                // was.
                val bindingBoolean1 = ViewDataBinding.safeUnbox(localData1?.value as Boolean?)
                if ((dirtyFlags and 0x3001L) != 0L) {
                    if (bindingBoolean1) {
                        dirtyFlags = dirtyFlags or 0x200000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x100000L
                    }
                }

                boolValue1 = if (bindingBoolean1) View.VISIBLE else View.GONE
            }


            if ((dirtyFlags and 0x3002L) != 0L) {
                val localData2 = vm?.secondProgressVisible
                // Slot 1 is secondProgressVisible, so its change reaches the handler for
                // localFieldId 1, which sets 0x2 and makes this branch run again.
                updateLiveDataRegistration(1, localData2)
                val bindingBoolean = ViewDataBinding.safeUnbox(localData2?.value as Boolean?)
                if ((dirtyFlags and 0x3002L) != 0L) {
                    if (bindingBoolean) {
                        dirtyFlags = dirtyFlags or 0x8000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x4000L
                    }
                }
                if (bindingBoolean) {
                    boolValue2 = View.VISIBLE
                } else {
                    boolValue2 = View.GONE
                }
            }


            if ((dirtyFlags and 0x3004L) != 0L) {
                val localData3 = vm?.secondLabelVisible
                // Slot 2 is secondLabelVisible; its change sets 0x4.
                updateLiveDataRegistration(2, localData3)
                val bindingBoolean2 = ViewDataBinding.safeUnbox(localData3?.value as Boolean?)
                if ((dirtyFlags and 0x3004L) != 0L) {
                    if (bindingBoolean2) {
                        dirtyFlags = dirtyFlags or 0x2000000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x1000000L
                    }
                }

                if (bindingBoolean2) {
                    boolValue3 = View.VISIBLE
                } else {
                    boolValue3 = View.GONE
                }
            }


            if ((dirtyFlags and 0x3008L) != 0L) {
                val localData4 = vm?.secondButtonTextRes
                updateLiveDataRegistration(3, localData4)
                // Kept nullable and handed unchanged to BindingAdapters.setTextRes for
                // secondButton.
                intValue0 = localData4?.value as Int?
            }


            if ((dirtyFlags and 0x3010L) != 0L) {
                val localData5 = vm?.firstButtonVisibility
                updateLiveDataRegistration(4, localData5)
                // Stays null when the view model or its value is missing. The visibility mapping
                // further down unwraps it with !!, so any pass that reaches that step needs a
                // value here.
                boolValue4 = localData5?.value as ButtonVisibility?
            }


            if ((dirtyFlags and 0x3020L) != 0L) {
                val localData6 = vm?.firstLabelValue
                updateLiveDataRegistration(5, localData6)
                // Passed as-is to BindingAdapters.setText for firstLabelText.
                boolValue5 = localData6?.value as BindingValue?
            }


            if ((dirtyFlags and 0x3040L) != 0L) {
                val localData7 = vm?.firstLabelVisible
                updateLiveDataRegistration(6, localData7)
                val bindingBoolean3 = ViewDataBinding.safeUnbox(localData7?.value as Boolean?)
                if ((dirtyFlags and 0x3040L) != 0L) {
                    if (bindingBoolean3) {
                        dirtyFlags = dirtyFlags or 0x8000000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x4000000L
                    }
                }
                if (bindingBoolean3) {
                    boolValue6 = View.VISIBLE
                } else {
                    boolValue6 = View.GONE
                }
            }


            if ((dirtyFlags and 0x3080L) != 0L) {
                val localData8 = vm?.secondButtonVisible
                updateLiveDataRegistration(7, localData8)
                val bindingBoolean4 = ViewDataBinding.safeUnbox(localData8?.value as Boolean?)
                if ((dirtyFlags and 0x3080L) != 0L) {
                    if (bindingBoolean4) {
                        dirtyFlags = dirtyFlags or 0x800000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x400000L
                    }
                }
                if (bindingBoolean4) {
                    boolValue7 = View.VISIBLE
                } else {
                    boolValue7 = View.GONE
                }
            }


            if ((dirtyFlags and 0x3100L) != 0L) {
                val localData9 = vm?.emptyTextRes
                updateLiveDataRegistration(8, localData9)
                // Slot 8 is emptyTextRes, and its change sets 0x100.
                intValue1 = localData9?.value as Int?
            }


            if ((dirtyFlags and 0x3200L) != 0L) {
                val localData0 = vm?.firstProgressVisible
                updateLiveDataRegistration(9, localData0)
                val bindingBoolean0 = ViewDataBinding.safeUnbox(localData0?.value as Boolean?)
                if ((dirtyFlags and 0x3200L) != 0L) {
                    if (bindingBoolean0) {
                        dirtyFlags = dirtyFlags or 0x80000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x40000L
                    }
                }
                if (bindingBoolean0) {
                    boolValue0 = View.VISIBLE
                } else {
                    boolValue0 = View.GONE
                }
            }


            if ((dirtyFlags and 0x3400L) != 0L) {
                val localData10 = vm?.ordersListVisible
                updateLiveDataRegistration(10, localData10)
                val bindingBoolean8 = ViewDataBinding.safeUnbox(localData10?.value as Boolean?)
                if ((dirtyFlags and 0x3400L) != 0L) {
                    if (bindingBoolean8) {
                        dirtyFlags = dirtyFlags or 0x20000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x10000L
                    }
                }
                if (bindingBoolean8) {
                    boolValue8 = View.VISIBLE
                } else {
                    boolValue8 = View.GONE
                }
            }


            if ((dirtyFlags and 0x3800L) != 0L) {
                val localData11 = vm?.firstButtonTextRes
                updateLiveDataRegistration(11, localData11)
                // Slot 11 is firstButtonTextRes, and its change sets 0x800.
                intValue3 = localData11?.value as Int?
            }
        }


        // Writes start only after every value has been read. Each block checks the same mask as
        // the read that filled its local, so a view is written only when its value was just
        // computed.
        val firstPhase = dirtyFlags and 0x3400L
        if (firstPhase != 0L) {
            this.ordersList.visibility = boolValue8
        }
        val secondPhase = dirtyFlags and 0x2000L
        // Only a full rebind attaches the click listeners and the start drawable, because no
        // LiveData slot maps to them; they are set again on each invalidateAll.
        if (secondPhase != 0L) {
            TextViewBindingAdapter.setDrawableStart(this.emptyText, AppCompatResources.getDrawable(this.emptyText.context, 2131231213))
            this.firstButton.setOnClickListener(mCallback1)
            this.secondButton.setOnClickListener(mCallback2)
        }
        val thirdPhase = dirtyFlags and 0x3010L
        if (thirdPhase != 0L) {
            // Maps the button state to VISIBLE, INVISIBLE or GONE
            val firstButtonVisibility = when (boolValue4!!.ordinal) {
                0 -> View.VISIBLE
                // Example: position 1 gives INVISIBLE, which keeps the button's space in the
                // layout, while position 2 gives GONE, which removes that space.
                1 -> View.INVISIBLE
                2 -> View.GONE
                else -> throw NoWhenBranchMatchedException()
            }
            this.firstButton.visibility = firstButtonVisibility
        }
        if ((dirtyFlags and 0x3100L) != 0L) {
            BindingAdapters.setTextRes(this.emptyText, intValue1)
        }
        if ((dirtyFlags and 0x3080L) != 0L) {
            this.secondButton.visibility = boolValue7
        }
        if ((dirtyFlags and 0x3001L) != 0L) {
            this.emptyText.visibility = boolValue1
        }
        if ((dirtyFlags and 0x3040L) != 0L) {
            this.firstLabelText.visibility = boolValue6
        }
        if ((dirtyFlags and 0x3002L) != 0L) {
            this.secondProgress.visibility = boolValue2
        }
        if ((dirtyFlags and 0x3020L) != 0L) {
            BindingAdapters.setText(this.firstLabelText, boolValue5)
        }
        if ((dirtyFlags and 0x3008L) != 0L) {
            BindingAdapters.setTextRes(this.secondButton, intValue0)
        }
        if ((dirtyFlags and 0x3004L) != 0L) {
            this.secondLabelText.visibility = boolValue3
        }
        if ((dirtyFlags and 0x3200L) != 0L) {
            this.firstProgress.visibility = boolValue0
        }
        if ((dirtyFlags and 0x3800L) != 0L) {
            BindingAdapters.setTextRes(this.firstButton, intValue3)
        }
    }

    /**
     * Accepts no binding variables: every id returns false, so generic setVariable calls never
     * assign viewModel.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    /**
     * True while any bit is set, including the 0x2000 left by invalidateAll until the first
     * executeBindings clears it.
     */
    override fun hasPendingBindings() : Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Replaces the flags instead of ORing into them. Since 0x2000 passes every check in
     * executeBindings, any single bits that were pending are covered by the full pass.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2000L
        }
        requestRebind()
    }

    /**
     * Called when a registered LiveData reports a change. localFieldId is the slot given to
     * updateLiveDataRegistration, and the chosen handler sets bit 1 shl localFieldId; for example
     * slot 4, firstButtonVisibility, sets 0x10. Go by slot number, not handler name: slot 0 is
     * emptyTextVisible. Returning true tells the base class a rebind is needed, and unknown slots
     * return false.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int) : Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeVmErrorViewVisible(observable, fieldId)
            }
            1 -> {
                return onChangeVmFirstButtonDrawableRes(observable, fieldId)
            }
            2 -> {
                return onChangeVmFirstProgressVisible(observable, fieldId)
            }
            3 -> {
                return onChangeVmFirstButtonTextRes(observable, fieldId)
            }
            4 -> {
                return onChangeVmFirstButtonVisibility(observable, fieldId)
            }
            5 -> {
                return onChangeVmTitle(observable, fieldId)
            }
            6 -> {
                return onChangeVmFirstTitleVisible(observable, fieldId)
            }
            7 -> {
                return onChangeVmSecondButtonVisible(observable, fieldId)
            }
            8 -> {
                return onChangeVmErrorViewText(observable, fieldId)
            }
            9 -> {
                return onChangeVmFirstViewVisible(observable, fieldId)
            }
            10 -> {
                return onChangeVmFirstListViewVisible(observable, fieldId)
            }
            11 -> {
                return onChangeVmSecondButtonTextRes(observable, fieldId)
            }
        }
        return false
    }

    /**
     * The handlers below all follow one pattern. Each ignores any fieldId other than 0, ORs its
     * slot's bit in under the lock and returns true. Here slot 0, emptyTextVisible, sets 0x1.
     */
    private fun onChangeVmErrorViewVisible(localData: Any?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        return true
    }

    /**
     * Slot 1, secondProgressVisible, sets 0x2.
     */
    private fun onChangeVmFirstButtonDrawableRes(localData: Any?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        return true
    }

    /**
     * Slot 2, secondLabelVisible, sets 0x4.
     */
    private fun onChangeVmFirstProgressVisible(localData: Any?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        return true
    }

    /**
     * Slot 3, secondButtonTextRes, sets 0x8.
     */
    private fun onChangeVmFirstButtonTextRes(localData: Any?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        return true
    }

    /**
     * Slot 4, firstButtonVisibility, sets 0x10.
     */
    private fun onChangeVmFirstButtonVisibility(localData: Any?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        return true
    }

    /**
     * Slot 5, firstLabelValue, sets 0x20.
     */
    private fun onChangeVmTitle(localData: Any?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        return true
    }

    /**
     * Slot 6, firstLabelVisible, sets 0x40.
     */
    private fun onChangeVmFirstTitleVisible(localData: Any?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40L
        }
        return true
    }

    /**
     * Slot 7, secondButtonVisible, sets 0x80.
     */
    private fun onChangeVmSecondButtonVisible(localData: Any?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x80L
        }
        return true
    }

    /**
     * Slot 8, emptyTextRes, sets 0x100.
     */
    private fun onChangeVmErrorViewText(localData: Any?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x100L
        }
        return true
    }

    /**
     * Slot 9, firstProgressVisible, sets 0x200.
     */
    private fun onChangeVmFirstViewVisible(localData: Any?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x200L
        }
        return true
    }

    /**
     * Slot 10, ordersListVisible, sets 0x400.
     */
    private fun onChangeVmFirstListViewVisible(localData: Any?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x400L
        }
        return true
    }

    /**
     * Slot 11, firstButtonTextRes, sets 0x800.
     */
    private fun onChangeVmSecondButtonTextRes(localData: Any?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x800L
        }
        return true
    }

    companion object {
        @JvmField
        val sViewsWithIds : SparseIntArray
        init {
            // Views that have ids but no binding expression are sent to fixed slots; the two
            // entries here place them at indices 9 and 10 of the array.
            val viewsWithIds = SparseIntArray()
            viewsWithIds.put(2131428534, 9)
            viewsWithIds.put(2131428533, 10)
            sViewsWithIds = viewsWithIds
        }

        @JvmStatic
        private fun bindings(view: View) : Array<Any?> {
            // A count of 11 covers indices 0 to 10, the highest index used by the constructor
            // casts and by sViewsWithIds.
            val bindingsArray = ViewDataBinding.mapBindings(null, view, 11, null,
                    sViewsWithIds)
            return bindingsArray
        }
    }

}
