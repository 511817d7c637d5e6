/*
 * Binds an invoice screen's views to LiveData fields of its view model and sends two button clicks
 * back to that view model. A LiveData change reaches onFieldChange, which sets one bit in
 * mDirtyFlags. executeBindings later takes and clears those bits, reads only the fields whose bits
 * are set, and pushes the values into the matching views. invalidateAll sets a full-rebind bit
 * that every read-and-apply mask includes, so that pass registers all thirteen LiveData fields and
 * attaches the click listeners. Clicks arrive through the two OnClickListener callbacks and are
 * handled by source id in _internalCallbackOnClick.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView

import no.talrebex.jalritia.generated.callback.OnClickListener

import kotlin.NoWhenBranchMatchedException

import no.talrebex.jalritia.model.CardPaymentMethod
import no.talrebex.jalritia.model.InvoiceStatus

import app.profile.payments.ButtonVisibility
import app.profile.payments.PaymentSummary

import text.FormattedText

import app.util.jalritia.BindingAdapters


import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.adapters.TextViewBindingAdapter

/**
 * Receives the views found under root in an array and hands indexes 1 to 8 to the superclass as
 * typed views; index 0 is the root layout, and indexes 9 and 10 are not passed on.
 */
class InvoicesBindingImpl private constructor(root: View, bindings: Array<Any?>) : InvoicesBinding(
    null,
    root,
    bindings[8] as TextView,
    bindings[6] as RecyclerView,
    bindings[7] as ProgressBar,
    bindings[3] as Button,
    bindings[5] as ProgressBar,
    bindings[4] as Button,
    bindings[2] as TextView,
    bindings[1] as TextView
), no.talrebex.jalritia.generated.callback.OnClickListener.Listener {
    /**
     * Bit set of pending rebind work, read and written under synchronized(this) in each method
     * here; the -1 start value has every bit set until init's invalidateAll replaces it.
     */
    @JvmField
    var mDirtyFlags: Long = -1L
    /**
     * Click callback with source id 1, attached to payButton during a full rebind.
     */
    @JvmField
    val mCallback1: no.talrebex.jalritia.generated.callback.OnClickListener
    /**
     * Click callback with source id 2, attached to actionButton during a full rebind.
     */
    @JvmField
    val mCallback2: no.talrebex.jalritia.generated.callback.OnClickListener

    /**
     * Collects 11 views under root into the bindings array, with sViewsWithIds giving the array
     * slots for the two views found by id.
     */
    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 11, null, sViewsWithIds))

    init {
        // Clears the tags of the bound views, which mapBindings read to place each view in the
        // array.
        this.hintText.setTag(null)
        this.invoiceList.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        this.listProgress.setTag(null)
        this.payButton.setTag(null)
        this.payButtonProgress.setTag(null)
        this.actionButton.setTag(null)
        this.statusText.setTag(null)
        this.titleText.setTag(null)
        setRootTag(root)
        // Each callback forwards a click to _internalCallbackOnClick with its id, so these ids
        // must match the cases there.
        this.mCallback1 = no.talrebex.jalritia.generated.callback.OnClickListener(this, 1)
        this.mCallback2 = no.talrebex.jalritia.generated.callback.OnClickListener(this, 2)
        // Runs after both callbacks are assigned, so the first rebind attaches non-null listeners.
        invalidateAll()
    }

    // sourceId 1 is the pay button, 2 the action button
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View) {
        when (sourceId) {
            1 -> {
                // mViewModel is read on each click, so a click while no view model is set does
                // nothing.
                val viewModel = this.mViewModel
                if (viewModel != null) {
                    // Branches on the enum ordinal: 0 builds a payment summary, 1 and 2 retry, and
                    // any other ordinal is ignored.
                    when (viewModel.payButtonState.ordinal) {
                        0 -> {
                            // Only invoices with status OPEN or COLLECTION_FAILED count as
                            // outstanding; a null list is treated as empty and gives a total of
                            // 0.0.
                            val outstanding = viewModel.invoices.value.orEmpty().filter {
                                it.invoiceStatus == InvoiceStatus.COLLECTION_FAILED || it.invoiceStatus == InvoiceStatus.OPEN
                            }
                            // Example: outstanding invoices of 100.0 and 50.5 plus one paid
                            // invoice give a total of 150.5, which currencyFormatter turns into
                            // the amount string.
                            var total = 0.0
                            for (invoice in outstanding) {
                                total += invoice.totalCost
                            }
                            val amount = viewModel.currencyFormatter.format(total)
                            // Requires a loaded user whose payment method is a CardPaymentMethod;
                            // a null user or any other method type throws here.
                            val user = viewModel.userRepository.user!!
                            val method = user.paymentMethod as CardPaymentMethod
                            viewModel.paymentConfirmation.value = PaymentSummary(amount, method.last4Digits)
                        }
                        1, 2 -> viewModel.retry()
                    }
                }
            }
            2 -> {
                val viewModel = this.mViewModel
                // The action button acts only when actionButtonState has ordinal 0; every other
                // ordinal leaves the click unhandled.
                if (viewModel != null && viewModel.actionButtonState.ordinal == 0) {
                    viewModel.retry()
                }
            }
        }
    }

    /**
     * No variable is accepted by id here; each call returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    /**
     * Any set bit counts as pending, including the full-rebind bit left by invalidateAll.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns 0x4000 instead of adding it to the flags. Every mask in executeBindings
            // includes this bit, so the next pass refreshes every view.
            this.mDirtyFlags = 16384L
        }
        requestRebind()
    }

    /**
     * Maps each registration index 0..12 used in executeBindings to its bit setter. A true result
     * tells the base class that a rebind is needed, and an unknown index returns false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelHintVisible(`object` as LiveData<*>?, fieldId)
            1 -> return onChangeViewModelPayProgressVisible(`object` as LiveData<*>?, fieldId)
            2 -> return onChangeViewModelActionButtonText(`object` as LiveData<*>?, fieldId)
            3 -> return onChangeViewModelTitleVisible(`object` as LiveData<*>?, fieldId)
            4 -> return onChangeViewModelPayButtonVisibility(`object` as LiveData<*>?, fieldId)
            5 -> return onChangeViewModelPayButtonEnabled(`object` as LiveData<*>?, fieldId)
            6 -> return onChangeViewModelInvoicesVisible(`object` as LiveData<*>?, fieldId)
            7 -> return onChangeViewModelActionButtonVisible(`object` as LiveData<*>?, fieldId)
            8 -> return onChangeViewModelPayButtonText(`object` as LiveData<*>?, fieldId)
            9 -> return onChangeViewModelHintText(`object` as LiveData<*>?, fieldId)
            10 -> return onChangeViewModelLoadingVisible(`object` as LiveData<*>?, fieldId)
            11 -> return onChangeViewModelStatusText(`object` as LiveData<*>?, fieldId)
            12 -> return onChangeViewModelStatusVisible(`object` as LiveData<*>?, fieldId)
            else -> return false
        }
    }

    // Only a change of the whole LiveData (field id 0) marks its dirty bit
    private fun onChangeViewModelHintVisible(viewModelHintVisible: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 1L
        }
        return true
    }

    /**
     * Same pattern as the hint handler: registration index 1 sets bit 2, which is 1 shl 1.
     */
    private fun onChangeViewModelPayProgressVisible(viewModelPayProgressVisible: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 2L
        }
        return true
    }

    private fun onChangeViewModelActionButtonText(viewModelActionButtonText: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 4L
        }
        return true
    }

    private fun onChangeViewModelTitleVisible(viewModelTitleVisible: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 8L
        }
        return true
    }

    private fun onChangeViewModelPayButtonVisibility(viewModelPayButtonVisibility: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 16L
        }
        return true
    }

    private fun onChangeViewModelPayButtonEnabled(viewModelPayButtonEnabled: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 32L
        }
        return true
    }

    private fun onChangeViewModelInvoicesVisible(viewModelInvoicesVisible: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 64L
        }
        return true
    }

    private fun onChangeViewModelActionButtonVisible(viewModelActionButtonVisible: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 128L
        }
        return true
    }

    private fun onChangeViewModelPayButtonText(viewModelPayButtonText: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 256L
        }
        return true
    }

    private fun onChangeViewModelHintText(viewModelHintText: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 512L
        }
        return true
    }

    private fun onChangeViewModelLoadingVisible(viewModelLoadingVisible: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 1024L
        }
        return true
    }

    private fun onChangeViewModelStatusText(viewModelStatusText: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 2048L
        }
        return true
    }

    /**
     * 4096, or 1 shl 12, is the highest field bit, which is why the status visibility mask is
     * 0x7000 together with the two bits above it.
     */
    private fun onChangeViewModelStatusVisible(viewModelStatusVisible: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 4096L
        }
        return true
    }

    override fun executeBindings() {
        // Reads and zeroes the flags in one locked step, so a LiveData change during this pass
        // sets a new bit for the next pass instead of being cleared unseen.
        var dirtyFlags: Long = synchronized(this) {
            val flags = this.mDirtyFlags
            this.mDirtyFlags = 0L
            flags
        }
        // Each local keeps its default (0, false or null) when its read block is skipped. Each
        // write in the apply phase uses the same mask as the read of its value, so a skipped
        // default is never written to a view.
        val viewModel = this.mViewModel
        var hintVisibility = 0
        var payProgressVisibility = 0
        var actionButtonTextValue: Int? = null
        var titleVisibility = 0
        var payButtonVisibilityValue: ButtonVisibility? = null
        var payButtonEnabledValue = false
        var invoicesVisibility = 0
        var actionButtonVisibility = 0
        var payButtonTextValue: Int? = null
        var hintTextValue: Int? = null
        var loadingVisibility = 0
        var statusTextValue: FormattedText? = null
        var statusVisibility = 0

        // Bits 0..12 follow the view model's LiveData fields, 0x4000 marks a full rebind
        if (dirtyFlags and 0x7fffL != 0L) {
            // Example: after only hintVisible changes, dirtyFlags is 0x1. This block and the hint
            // visibility write run, and every other block is skipped.
            if (dirtyFlags and 0x6001L != 0L) {
                val hintVisible = viewModel?.hintVisible
                // The registration index must equal this field's case in onFieldChange, so that a change to
                // this LiveData sets bit 1 shl index, here 1.
                updateLiveDataRegistration(0, hintVisible)
                // safeUnbox turns a missing view model or an unset value into false, which hides
                // the hint with GONE.
                val visible = ViewDataBinding.safeUnbox(hintVisible?.value)
                dirtyFlags = dirtyFlags or if (visible) 67108864L else 33554432L
                hintVisibility = if (visible) View.VISIBLE else View.GONE
            }
            if (dirtyFlags and 0x6002L != 0L) {
                val payProgressVisible = viewModel?.payProgressVisible
                updateLiveDataRegistration(1, payProgressVisible)
                val visible = ViewDataBinding.safeUnbox(payProgressVisible?.value)
                dirtyFlags = dirtyFlags or if (visible) 268435456L else 134217728L
                payProgressVisibility = if (visible) View.VISIBLE else View.GONE
            }
            if (dirtyFlags and 0x6004L != 0L) {
                val actionButtonText = viewModel?.actionButtonText
                updateLiveDataRegistration(2, actionButtonText)
                // Text fields hold resource ids as Int? and stay null when there is no view model
                // or no value.
                actionButtonTextValue = actionButtonText?.value
            }
            if (dirtyFlags and 0x6008L != 0L) {
                val titleVisible = viewModel?.titleVisible
                updateLiveDataRegistration(3, titleVisible)
                val visible = ViewDataBinding.safeUnbox(titleVisible?.value)
                dirtyFlags = dirtyFlags or if (visible) 262144L else 131072L
                titleVisibility = if (visible) View.VISIBLE else View.GONE
            }
            if (dirtyFlags and 0x6010L != 0L) {
                val payButtonVisibility = viewModel?.payButtonVisibility
                updateLiveDataRegistration(4, payButtonVisibility)
                // The enum value is converted to a view visibility only in the apply phase below.
                payButtonVisibilityValue = payButtonVisibility?.value
            }
            if (dirtyFlags and 0x6020L != 0L) {
                val payButtonEnabled = viewModel?.payButtonEnabled
                updateLiveDataRegistration(5, payButtonEnabled)
                payButtonEnabledValue = ViewDataBinding.safeUnbox(payButtonEnabled?.value)
            }
            if (dirtyFlags and 0x6040L != 0L) {
                val invoicesVisible = viewModel?.invoicesVisible
                updateLiveDataRegistration(6, invoicesVisible)
                val visible = ViewDataBinding.safeUnbox(invoicesVisible?.value)
                dirtyFlags = dirtyFlags or if (visible) 4194304L else 2097152L
                invoicesVisibility = if (visible) View.VISIBLE else View.GONE
            }
            if (dirtyFlags and 0x6080L != 0L) {
                val actionButtonVisible = viewModel?.actionButtonVisible
                updateLiveDataRegistration(7, actionButtonVisible)
                val visible = ViewDataBinding.safeUnbox(actionButtonVisible?.value)
                dirtyFlags = dirtyFlags or if (visible) 1048576L else 524288L
                actionButtonVisibility = if (visible) View.VISIBLE else View.GONE
            }
            if (dirtyFlags and 0x6100L != 0L) {
                val payButtonText = viewModel?.payButtonText
                updateLiveDataRegistration(8, payButtonText)
                payButtonTextValue = payButtonText?.value
            }
            if (dirtyFlags and 0x6200L != 0L) {
                val hintText = viewModel?.hintText
                updateLiveDataRegistration(9, hintText)
                hintTextValue = hintText?.value
            }
            if (dirtyFlags and 0x6400L != 0L) {
                val loadingVisible = viewModel?.loadingVisible
                updateLiveDataRegistration(10, loadingVisible)
                val visible = ViewDataBinding.safeUnbox(loadingVisible?.value)
                dirtyFlags = dirtyFlags or if (visible) 16777216L else 8388608L
                loadingVisibility = if (visible) View.VISIBLE else View.GONE
            }
            if (dirtyFlags and 0x6800L != 0L) {
                val statusText = viewModel?.statusText
                updateLiveDataRegistration(11, statusText)
                statusTextValue = statusText?.value
            }
            if (dirtyFlags and 0x7000L != 0L) {
                val statusVisible = viewModel?.statusVisible
                updateLiveDataRegistration(12, statusVisible)
                val visible = ViewDataBinding.safeUnbox(statusVisible?.value)
                dirtyFlags = dirtyFlags or if (visible) 65536L else 32768L
                statusVisibility = if (visible) View.VISIBLE else View.GONE
            }
        }
        // Apply phase: each view write runs under the same mask as the read that produced its
        // value.
        if (dirtyFlags and 0x6200L != 0L) {
            BindingAdapters.setTextResource(this.hintText, hintTextValue)
        }
        if (dirtyFlags and 0x6001L != 0L) {
            this.hintText.visibility = hintVisibility
        }
        // Only a full rebind sets the hint's start drawable and the two click listeners, so single
        // field changes never reattach them.
        if (dirtyFlags and 0x4000L != 0L) {
            val hint = this.hintText
            TextViewBindingAdapter.setDrawableStart(hint, AppCompatResources.getDrawable(hint.context, 2131231213))
            this.payButton.setOnClickListener(mCallback1)
            this.actionButton.setOnClickListener(mCallback2)
        }
        if (dirtyFlags and 0x6040L != 0L) {
            this.invoiceList.visibility = invoicesVisibility
        }
        if (dirtyFlags and 0x6400L != 0L) {
            this.listProgress.visibility = loadingVisibility
        }
        if (dirtyFlags and 0x6020L != 0L) {
            this.payButton.isEnabled = payButtonEnabledValue
        }
        if (dirtyFlags and 0x6100L != 0L) {
            BindingAdapters.setTextResource(this.payButton, payButtonTextValue)
        }
        if (dirtyFlags and 0x6010L != 0L) {
            val button: View = this.payButton
            // Whenever this mask is set, payButtonVisibility must hold a value; a null value or a
            // null view model throws on the !!.
            val visibility = payButtonVisibilityValue!!
            // Ordinals 0, 1 and 2 map to VISIBLE, INVISIBLE and GONE; any other ordinal throws
            // NoWhenBranchMatchedException.
            button.visibility = when (visibility.ordinal) {
                0 -> View.VISIBLE
                1 -> View.INVISIBLE
                2 -> View.GONE
                else -> throw NoWhenBranchMatchedException()
            }
        }
        if (dirtyFlags and 0x6002L != 0L) {
            this.payButtonProgress.visibility = payProgressVisibility
        }
        if (dirtyFlags and 0x6004L != 0L) {
            BindingAdapters.setTextResource(this.actionButton, actionButtonTextValue)
        }
        if (dirtyFlags and 0x6080L != 0L) {
            this.actionButton.visibility = actionButtonVisibility
        }
        if (dirtyFlags and 0x7000L != 0L) {
            this.statusText.visibility = statusVisibility
        }
        if (dirtyFlags and 0x6800L != 0L) {
            // The status text is a FormattedText, so it is set through setFormattedText rather
            // than through the resource-id adapter used for the other texts.
            BindingAdapters.setFormattedText(this.statusText, statusTextValue)
        }
        if (dirtyFlags and 0x6008L != 0L) {
            this.titleText.visibility = titleVisibility
        }
    }

    companion object {
        /**
         * Maps two view ids to bindings slots 9 and 10, which mapBindings fills although the
         * superclass call takes neither view.
         */
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(2131428527, 9)
            sViewsWithIds.put(2131428526, 10)
        }
    }
}
