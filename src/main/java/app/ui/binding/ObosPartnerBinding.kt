/*
 * Binds the OBOS partner card's eight child views to twenty LiveData values read from an
 * ObosViewModel, and sends the primary button's click back into that view model. Each LiveData is
 * registered under a local field id from 0 to 19. When one changes, onFieldChange() routes to a
 * handler that ORs the matching bit into mDirtyFlags and returns true, so the base class schedules
 * a rebind. executeBindings() then takes and clears those flags under the object's lock, reads
 * only the values whose bits are set, and pushes each one to its views. The init block maps the
 * views, creates both click listeners and ends with invalidateAll(), whose full-rebind bit makes
 * the first pass fill every view and attach the listeners.
 */
package app.ui.binding

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import compat.ColorResolver
import compat.ColorStateListCompat
import no.talrebex.jalritia.ui.partner.obos.ObosViewModel
import common.BindingValue
import app.util.jalritia.BindingAdapters

/**
 * Data binding for the OBOS partner card: binds the [ObosViewModel] state to the
 * buttons, texts, progress bar and icon, and handles the primary button click.
 */
class ObosPartnerBinding(root: View) :
    androidx.databinding.ViewDataBinding(null, root, 20), no.talrebex.jalritia.generated.callback.OnClickListener.Listener {
    /**
     * Taken from bindings[7]. This button's enabled state, background, text, visibility and text
     * color are bound here, and it gets primaryClickListener.
     */
    @JvmField
    val primaryButton: Button
    /**
     * Taken from bindings[4]. Its visibility comes from progressVisible, the same value that
     * drives titleText.
     */
    @JvmField
    val progressBar: ProgressBar
    /**
     * Taken from bindings[5]. Its visibility follows progressVisible rather than any title value,
     * and its text color is the shared textColor.
     */
    @JvmField
    val titleText: TextView
    /**
     * Taken from bindings[2]. It shares textColor with titleText and statusText.
     */
    @JvmField
    val subtitleText: TextView
    /**
     * Taken from bindings[8]. This button gets secondaryClickListener.
     */
    @JvmField
    val secondaryButton: Button
    /**
     * Taken from bindings[6]. Besides text, visibility and textColor, its four relative compound
     * drawables are tinted from statusIconTint.
     */
    @JvmField
    val statusText: TextView
    /**
     * Taken from bindings[3]. This is the only text view with its own color value,
     * detailTextColor.
     */
    @JvmField
    val detailText: TextView
    /**
     * Taken from bindings[1].
     */
    @JvmField
    val iconView: ImageView
    /**
     * Read once per pass in executeBindings(). Replacing it does not touch mDirtyFlags in the code shown here.
     */
    @JvmField
    var viewModel: ObosViewModel? = null
    /**
     * One bit per observed value. Bits 0 to 19 match local field ids 0 to 19 in onFieldChange(), so id n sets
     * 1 shl n. For example, title is id 10 and sets 0x400. Bit 21 (0x200000) is included in every
     * mask in executeBindings(). The starting value of -1 has every bit set, so the first pass binds everything.
     */
    @JvmField
    var mDirtyFlags: Long = -1L
    /**
     * Built with source id 2 in init; that id is what _internalCallbackOnClick receives for this
     * listener.
     */
    @JvmField
    val secondaryClickListener: no.talrebex.jalritia.generated.callback.OnClickListener
    /**
     * Built with source id 1, which is the id _internalCallbackOnClick branches on.
     */
    @JvmField
    val primaryClickListener: no.talrebex.jalritia.generated.callback.OnClickListener
    /**
     * Runs in two phases. First it computes a local for each of the twenty values, reading the
     * view model only when that value's bit, or bit 20 or 21, is set. Then it applies each local
     * to its views under the same mask. Because read and write use the identical mask, a
     * placeholder such as false or 0 given to a skipped local never reaches a view. Example: after
     * title changes, dirtyFlags is 0x400, so only the 0x300400 read runs and only titleText gets
     * new text.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        // Taking and clearing the flags in one locked step matters here. A LiveData change that
        // arrives while this pass runs sets a fresh bit in mDirtyFlags, so a later pass handles it
        // instead of the change being wiped out with the current snapshot.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        // Reading the field once keeps every value in this pass from the same view model. When it
        // is null, each read below is null, so booleans become false, ints become 0 and text
        // becomes null.
        val viewModel = viewModel
        val primaryButtonVisible: Boolean
        val secondaryButtonText: BindingValue?
        val secondaryButtonBackground: Int
        val detailVisible: Boolean
        val detailTextColor: Int
        val status: BindingValue?
        val primaryButtonText: BindingValue?
        val progressVisible: Boolean
        val textColor: Int
        val statusVisible: Boolean
        val title: BindingValue?
        val secondaryButtonTextColor: Int
        val primaryButtonBackground: Int
        val primaryButtonEnabled: Boolean
        val statusIconTint: Int
        val icon: Int
        val subtitle: BindingValue?
        val progressTint: Int
        val primaryButtonTextColor: Int
        val secondaryButtonVisible: Boolean
        // 0x3fffff covers bits 0 to 21, that is, every per-value bit plus bits 20 and 21. Every
        // apply mask below lies inside it, so when none of these bits is set no view setter runs.
        if (((dirtyFlags and 0x3fffffL) != 0L)) {
            // 0x300001 is this value's bit 0 plus bits 20 and 21. So the value is read on its own
            // change, on the -1 start value and after invalidateAll(). Each block below has the
            // same shape with its own bit.
            if (((dirtyFlags and 0x300001L) != 0L)) {
                val viewModelPrimaryButtonVisible = viewModel?.primaryButtonVisible
                // Registering under id 0 ties this LiveData to case 0 of onFieldChange(). Passing
                // null drops any earlier registration for that id, and re-registering on each pass
                // follows the current view model's object.
                updateLiveDataRegistration(0, viewModelPrimaryButtonVisible)
                // safeUnbox turns a null Boolean, whether from a null view model or a LiveData
                // with no value yet, into false, and false is what setVisibility then receives.
                primaryButtonVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPrimaryButtonVisible?.value)
            } else {
                // This false is only a placeholder: the apply block uses the same 0x300001 mask,
                // so it is never written to the view.
                primaryButtonVisible = false
            }
            if (((dirtyFlags and 0x300002L) != 0L)) {
                val viewModelSecondaryButtonText = viewModel?.secondaryButtonText
                updateLiveDataRegistration(1, viewModelSecondaryButtonText)
                // Text values are not unboxed, so a null here is passed as null to
                // BindingAdapters.setText.
                secondaryButtonText = viewModelSecondaryButtonText?.value
            } else {
                secondaryButtonText = null
            }
            if (((dirtyFlags and 0x300004L) != 0L)) {
                val viewModelSecondaryButtonBackground = viewModel?.secondaryButtonBackground
                updateLiveDataRegistration(2, viewModelSecondaryButtonBackground)
                // A missing value unboxes to 0, and setBackgroundResource(0) in the apply phase
                // then removes the secondary button's background.
                secondaryButtonBackground = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSecondaryButtonBackground?.value)
            } else {
                secondaryButtonBackground = 0
            }
            if (((dirtyFlags and 0x300008L) != 0L)) {
                val viewModelDetailVisible = viewModel?.detailVisible
                updateLiveDataRegistration(3, viewModelDetailVisible)
                detailVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDetailVisible?.value)
            } else {
                detailVisible = false
            }
            if (((dirtyFlags and 0x300010L) != 0L)) {
                val viewModelDetailTextColor = viewModel?.detailTextColor
                updateLiveDataRegistration(4, viewModelDetailTextColor)
                // detailText.setTextColor(Int) uses this directly as a color int, so the LiveData
                // has to carry a color value, not a resource id. An unset value gives 0, a fully
                // transparent color.
                detailTextColor = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDetailTextColor?.value)
            } else {
                detailTextColor = 0
            }
            if (((dirtyFlags and 0x300020L) != 0L)) {
                val viewModelStatus = viewModel?.status
                updateLiveDataRegistration(5, viewModelStatus)
                status = viewModelStatus?.value
            } else {
                status = null
            }
            if (((dirtyFlags and 0x300040L) != 0L)) {
                val viewModelPrimaryButtonText = viewModel?.primaryButtonText
                updateLiveDataRegistration(6, viewModelPrimaryButtonText)
                primaryButtonText = viewModelPrimaryButtonText?.value
            } else {
                primaryButtonText = null
            }
            if (((dirtyFlags and 0x300080L) != 0L)) {
                val viewModelProgressVisible = viewModel?.progressVisible
                updateLiveDataRegistration(7, viewModelProgressVisible)
                // This one flag drives two views in the apply phase: progressBar and titleText.
                progressVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressVisible?.value)
            } else {
                progressVisible = false
            }
            if (((dirtyFlags and 0x300100L) != 0L)) {
                val viewModelTextColor = viewModel?.textColor
                updateLiveDataRegistration(8, viewModelTextColor)
                // Shared by titleText, subtitleText and statusText, and passed as a raw color int
                // like detailTextColor, so 0 makes all three transparent.
                textColor = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTextColor?.value)
            } else {
                textColor = 0
            }
            if (((dirtyFlags and 0x300200L) != 0L)) {
                val viewModelStatusVisible = viewModel?.statusVisible
                updateLiveDataRegistration(9, viewModelStatusVisible)
                statusVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStatusVisible?.value)
            } else {
                statusVisible = false
            }
            if (((dirtyFlags and 0x300400L) != 0L)) {
                val viewModelTitle = viewModel?.title
                updateLiveDataRegistration(10, viewModelTitle)
                title = viewModelTitle?.value
            } else {
                title = null
            }
            if (((dirtyFlags and 0x300800L) != 0L)) {
                val viewModelSecondaryButtonTextColor = viewModel?.secondaryButtonTextColor
                updateLiveDataRegistration(11, viewModelSecondaryButtonTextColor)
                secondaryButtonTextColor = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSecondaryButtonTextColor?.value)
            } else {
                secondaryButtonTextColor = 0
            }
            if (((dirtyFlags and 0x301000L) != 0L)) {
                val viewModelPrimaryButtonBackground = viewModel?.primaryButtonBackground
                updateLiveDataRegistration(12, viewModelPrimaryButtonBackground)
                primaryButtonBackground = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPrimaryButtonBackground?.value)
            } else {
                primaryButtonBackground = 0
            }
            if (((dirtyFlags and 0x302000L) != 0L)) {
                val viewModelPrimaryButtonEnabled = viewModel?.primaryButtonEnabled
                updateLiveDataRegistration(13, viewModelPrimaryButtonEnabled)
                // A null value unboxes to false, which disables the primary button whenever its
                // bit is set.
                primaryButtonEnabled = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPrimaryButtonEnabled?.value)
            } else {
                primaryButtonEnabled = false
            }
            if (((dirtyFlags and 0x304000L) != 0L)) {
                val viewModelStatusIconTint = viewModel?.statusIconTint
                updateLiveDataRegistration(14, viewModelStatusIconTint)
                // Here 0 acts as a sentinel: the tint loop skips it, so an unset value leaves the
                // status drawables as they are.
                statusIconTint = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStatusIconTint?.value)
            } else {
                statusIconTint = 0
            }
            if (((dirtyFlags and 0x308000L) != 0L)) {
                val viewModelIcon = viewModel?.icon
                updateLiveDataRegistration(15, viewModelIcon)
                // Passed to BindingAdapters.setImageResource as it is, including 0 when the view
                // model or the value is null.
                icon = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIcon?.value)
            } else {
                icon = 0
            }
            if (((dirtyFlags and 0x310000L) != 0L)) {
                val viewModelSubtitle = viewModel?.subtitle
                updateLiveDataRegistration(16, viewModelSubtitle)
                subtitle = viewModelSubtitle?.value
            } else {
                subtitle = null
            }
            if (((dirtyFlags and 0x320000L) != 0L)) {
                val viewModelProgressTint = viewModel?.progressTint
                updateLiveDataRegistration(17, viewModelProgressTint)
                progressTint = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressTint?.value)
            } else {
                progressTint = 0
            }
            if (((dirtyFlags and 0x340000L) != 0L)) {
                val viewModelPrimaryButtonTextColor = viewModel?.primaryButtonTextColor
                updateLiveDataRegistration(18, viewModelPrimaryButtonTextColor)
                primaryButtonTextColor = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPrimaryButtonTextColor?.value)
            } else {
                primaryButtonTextColor = 0
            }
            if (((dirtyFlags and 0x380000L) != 0L)) {
                val viewModelSecondaryButtonVisible = viewModel?.secondaryButtonVisible
                // Bit 19 (0x80000) is the highest per-value bit. The local field count of 20 given
                // to the ViewDataBinding constructor matches ids 0 to 19, and both must stay in
                // step with these registrations.
                updateLiveDataRegistration(19, viewModelSecondaryButtonVisible)
                secondaryButtonVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSecondaryButtonVisible?.value)
            } else {
                secondaryButtonVisible = false
            }
        } else {
            secondaryButtonVisible = false
            primaryButtonEnabled = false
            primaryButtonBackground = 0
            primaryButtonTextColor = 0
            progressTint = 0
            subtitle = null
            textColor = 0
            secondaryButtonText = null
            primaryButtonText = null
            title = null
            primaryButtonVisible = false
            secondaryButtonBackground = 0
            progressVisible = false
            icon = 0
            detailTextColor = 0
            statusVisible = false
            status = null
            statusIconTint = 0
            secondaryButtonTextColor = 0
            detailVisible = false
        }
        // Apply phase. Each block repeats the mask of its read above. Blocks for different views
        // do not depend on each other, and two blocks for the same view touch separate properties.
        if (((dirtyFlags and 0x302000L) != 0L)) {
            primaryButton.setEnabled(primaryButtonEnabled)
        }
        // Only bit 21 is tested, so the listeners are set on the first pass and after each
        // invalidateAll(), never because a LiveData changed.
        if (((dirtyFlags and 0x200000L) != 0L)) {
            primaryButton.setOnClickListener(primaryClickListener)
            secondaryButton.setOnClickListener(secondaryClickListener)
        }
        if (((dirtyFlags and 0x301000L) != 0L)) {
            // A resource id of 0 makes View.setBackgroundResource remove the background rather
            // than look up a resource.
            primaryButton.setBackgroundResource(primaryButtonBackground)
        }
        if (((dirtyFlags and 0x300040L) != 0L)) {
            BindingAdapters.setText(primaryButton, primaryButtonText)
        }
        if (((dirtyFlags and 0x300001L) != 0L)) {
            BindingAdapters.setVisibility(primaryButton, primaryButtonVisible)
        }
        if (((dirtyFlags and 0x340000L) != 0L)) {
            // This int goes to ColorStateListCompat.getColorStateList together with the button's
            // context. textColor, by contrast, is passed straight to setTextColor as a color.
            primaryButton.setTextColor(ColorStateListCompat.getColorStateList(primaryButtonTextColor, primaryButton.context))
        }
        if (((dirtyFlags and 0x300080L) != 0L)) {
            // titleText is shown and hidden together with progressBar; no separate title
            // visibility value exists.
            BindingAdapters.setVisibility(progressBar, progressVisible)
            BindingAdapters.setVisibility(titleText, progressVisible)
        }
        if (((dirtyFlags and 0x320000L) != 0L)) {
            // setIndeterminateTintList tints only the indeterminate drawable, so the bar's
            // determinate progress drawable keeps its own colors.
            progressBar.setIndeterminateTintList(ColorStateListCompat.getColorStateList(progressTint, progressBar.context))
        }
        if (((dirtyFlags and 0x300100L) != 0L)) {
            // One change to textColor repaints three views; detailText is colored separately from
            // detailTextColor.
            titleText.setTextColor(textColor)
            subtitleText.setTextColor(textColor)
            statusText.setTextColor(textColor)
        }
        if (((dirtyFlags and 0x300400L) != 0L)) {
            BindingAdapters.setText(titleText, title)
        }
        if (((dirtyFlags and 0x310000L) != 0L)) {
            BindingAdapters.setText(subtitleText, subtitle)
        }
        if (((dirtyFlags and 0x300004L) != 0L)) {
            secondaryButton.setBackgroundResource(secondaryButtonBackground)
        }
        if (((dirtyFlags and 0x300002L) != 0L)) {
            BindingAdapters.setText(secondaryButton, secondaryButtonText)
        }
        if (((dirtyFlags and 0x380000L) != 0L)) {
            BindingAdapters.setVisibility(secondaryButton, secondaryButtonVisible)
        }
        if (((dirtyFlags and 0x300800L) != 0L)) {
            secondaryButton.setTextColor(ColorStateListCompat.getColorStateList(secondaryButtonTextColor, secondaryButton.context))
        }
        if (((dirtyFlags and 0x304000L) != 0L)) {
            // Tints all four relative compound drawables; a tint resource of 0 leaves the drawable untouched.
            val tintResources = arrayOf<Int?>(statusIconTint, statusIconTint, statusIconTint, statusIconTint)
            // The array holds four slots in start, top, end, bottom order, and any of them may be
            // null.
            val compoundDrawablesRelative = statusText.compoundDrawablesRelative
            for (index in 0 until 4) {
                // takeIf maps 0 to null so the color lookup is skipped. Since all four entries are
                // equal, either every non-null slot is tinted or none is.
                val tintResource = tintResources[index]?.takeIf { it != 0 }
                if (tintResource != null) {
                    val color = ColorResolver.getColor(statusText.context, tintResource)
                    // mutate() gives this drawable its own state, so setTint does not recolor
                    // other users of the same drawable resource. The safe calls skip null slots.
                    compoundDrawablesRelative[index]?.mutate()?.setTint(color)
                }
            }
            // Hands the four drawables back to the TextView, null slots included, even when the
            // tint was 0 and nothing was changed. setCompoundDrawablesRelative does not reset
            // bounds, so each drawable keeps the bounds it already has.
            statusText.setCompoundDrawablesRelative(compoundDrawablesRelative[0], compoundDrawablesRelative[1],
                compoundDrawablesRelative[2], compoundDrawablesRelative[3])
        }
        if (((dirtyFlags and 0x300020L) != 0L)) {
            BindingAdapters.setText(statusText, status)
        }
        if (((dirtyFlags and 0x300200L) != 0L)) {
            BindingAdapters.setVisibility(statusText, statusVisible)
        }
        if (((dirtyFlags and 0x300010L) != 0L)) {
            detailText.setTextColor(detailTextColor)
        }
        if (((dirtyFlags and 0x300008L) != 0L)) {
            BindingAdapters.setVisibility(detailText, detailVisible)
        }
        if (((dirtyFlags and 0x308000L) != 0L)) {
            BindingAdapters.setImageResource(iconView, icon)
        }
    }

    /**
     * Maps a changed observed value to its dirty bit. Ids 0 to 19 are the same indices passed to
     * updateLiveDataRegistration(...) in executeBindings(). An unknown id returns false and marks nothing.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Each registered object must be a MutableLiveData or null; the `as` cast throws
        // ClassCastException for any other type.
        when (localFieldId) {
            0 -> {
                return onChangeViewModelPrimaryButtonVisible(`object` as androidx.lifecycle.MutableLiveData<*>?, fieldId)
            }
            1 -> {
                return onChangeViewModelSecondaryButtonText(`object` as androidx.lifecycle.MutableLiveData<*>?, fieldId)
            }
            2 -> {
                return onChangeViewModelSecondaryButtonBackground(`object` as androidx.lifecycle.MutableLiveData<*>?, fieldId)
            }
            3 -> {
                return onChangeViewModelDetailVisible(`object` as androidx.lifecycle.MutableLiveData<*>?, fieldId)
            }
            4 -> {
                return onChangeViewModelDetailTextColor(`object` as androidx.lifecycle.MutableLiveData<*>?, fieldId)
            }
            5 -> {
                return onChangeViewModelStatus(`object` as androidx.lifecycle.MutableLiveData<*>?, fieldId)
            }
            6 -> {
                return onChangeViewModelPrimaryButtonText(`object` as androidx.lifecycle.MutableLiveData<*>?, fieldId)
            }
            7 -> {
                return onChangeViewModelProgressVisible(`object` as androidx.lifecycle.MutableLiveData<*>?, fieldId)
            }
            8 -> {
                return onChangeViewModelTextColor(`object` as androidx.lifecycle.MutableLiveData<*>?, fieldId)
            }
            9 -> {
                return onChangeViewModelStatusVisible(`object` as androidx.lifecycle.MutableLiveData<*>?, fieldId)
            }
            10 -> {
                return onChangeViewModelTitle(`object` as androidx.lifecycle.MutableLiveData<*>?, fieldId)
            }
            11 -> {
                return onChangeViewModelSecondaryButtonTextColor(`object` as androidx.lifecycle.MutableLiveData<*>?, fieldId)
            }
            12 -> {
                return onChangeViewModelPrimaryButtonBackground(`object` as androidx.lifecycle.MutableLiveData<*>?, fieldId)
            }
            13 -> {
                return onChangeViewModelPrimaryButtonEnabled(`object` as androidx.lifecycle.MutableLiveData<*>?, fieldId)
            }
            14 -> {
                return onChangeViewModelStatusIconTint(`object` as androidx.lifecycle.MutableLiveData<*>?, fieldId)
            }
            15 -> {
                return onChangeViewModelIcon(`object` as androidx.lifecycle.MutableLiveData<*>?, fieldId)
            }
            16 -> {
                return onChangeViewModelSubtitle(`object` as androidx.lifecycle.MutableLiveData<*>?, fieldId)
            }
            17 -> {
                return onChangeViewModelProgressTint(`object` as androidx.lifecycle.MutableLiveData<*>?, fieldId)
            }
            18 -> {
                return onChangeViewModelPrimaryButtonTextColor(`object` as androidx.lifecycle.MutableLiveData<*>?, fieldId)
            }
            19 -> {
                return onChangeViewModelSecondaryButtonVisible(`object` as androidx.lifecycle.MutableLiveData<*>?, fieldId)
            }
        }
        return false
    }

    /**
     * Replaces, rather than ORs, any pending flags with the full-rebind bit. Every mask in executeBindings()
     * contains 0x200000, so the next pass reapplies all values and reattaches the click listeners.
     */
    override fun invalidateAll() {
        // Uses the same lock as executeBindings() and the change handlers, so this write cannot
        // interleave with a pass taking its snapshot.
        synchronized(this) {
                mDirtyFlags = 0x200000L
        }
        // Schedules executeBindings() through the base class instead of running it inline here.
        requestRebind()
    }

    /**
     * No variable id is accepted, so viewModel can only be set by assigning the field. A pass that
     * reads the new view model needs dirty bits, which invalidateAll() provides.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    /**
     * Returns true for any set bit, including the 0x200000 left by invalidateAll() before the
     * scheduled pass has run.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    // Field id 0 stands for a change of the whole observed value.
    private fun onChangeViewModelPrimaryButtonVisible(viewModelPrimaryButtonVisible: androidx.lifecycle.MutableLiveData<*>?, fieldId: Int): Boolean {
        if ((fieldId == 0)) {
            synchronized(this) {
                    // ORing keeps the bits set by other changes since the last pass, so several
                    // LiveData updates before one pass are all applied by that pass.
                    mDirtyFlags = mDirtyFlags or 0x1L
            }
            // Returning true from here through onFieldChange() is what makes the base class
            // request a rebind for this change.
            return true
        }
        return false
    }

    /**
     * Bit 1 (0x2) feeds the 0x300002 read and the secondaryButton text update.
     */
    private fun onChangeViewModelSecondaryButtonText(viewModelSecondaryButtonText: androidx.lifecycle.MutableLiveData<*>?, fieldId: Int): Boolean {
        if ((fieldId == 0)) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    /**
     * Bit 2 (0x4) re-reads the secondary background; an unset value clears the background.
     */
    private fun onChangeViewModelSecondaryButtonBackground(viewModelSecondaryButtonBackground: androidx.lifecycle.MutableLiveData<*>?, fieldId: Int): Boolean {
        if ((fieldId == 0)) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    /**
     * Bit 3 (0x8) updates only detailText's visibility.
     */
    private fun onChangeViewModelDetailVisible(viewModelDetailVisible: androidx.lifecycle.MutableLiveData<*>?, fieldId: Int): Boolean {
        if ((fieldId == 0)) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    /**
     * Bit 4 (0x10) recolors detailText alone.
     */
    private fun onChangeViewModelDetailTextColor(viewModelDetailTextColor: androidx.lifecycle.MutableLiveData<*>?, fieldId: Int): Boolean {
        if ((fieldId == 0)) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    /**
     * Bit 5 (0x20) updates statusText's text.
     */
    private fun onChangeViewModelStatus(viewModelStatus: androidx.lifecycle.MutableLiveData<*>?, fieldId: Int): Boolean {
        if ((fieldId == 0)) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    /**
     * Bit 6 (0x40) updates the primary button's text.
     */
    private fun onChangeViewModelPrimaryButtonText(viewModelPrimaryButtonText: androidx.lifecycle.MutableLiveData<*>?, fieldId: Int): Boolean {
        if ((fieldId == 0)) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    /**
     * Bit 7 (0x80) updates the visibility of both progressBar and titleText.
     */
    private fun onChangeViewModelProgressVisible(viewModelProgressVisible: androidx.lifecycle.MutableLiveData<*>?, fieldId: Int): Boolean {
        if ((fieldId == 0)) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x80L
            }
            return true
        }
        return false
    }

    /**
     * Bit 8 (0x100) recolors titleText, subtitleText and statusText in one pass.
     */
    private fun onChangeViewModelTextColor(viewModelTextColor: androidx.lifecycle.MutableLiveData<*>?, fieldId: Int): Boolean {
        if ((fieldId == 0)) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x100L
            }
            return true
        }
        return false
    }

    /**
     * Bit 9 (0x200) updates statusText's visibility.
     */
    private fun onChangeViewModelStatusVisible(viewModelStatusVisible: androidx.lifecycle.MutableLiveData<*>?, fieldId: Int): Boolean {
        if ((fieldId == 0)) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x200L
            }
            return true
        }
        return false
    }

    /**
     * Bit 10 (0x400) updates titleText's text, the worked example in executeBindings().
     */
    private fun onChangeViewModelTitle(viewModelTitle: androidx.lifecycle.MutableLiveData<*>?, fieldId: Int): Boolean {
        if ((fieldId == 0)) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x400L
            }
            return true
        }
        return false
    }

    /**
     * Bit 11 (0x800) rebuilds the secondary button's text colors through ColorStateListCompat.
     */
    private fun onChangeViewModelSecondaryButtonTextColor(viewModelSecondaryButtonTextColor: androidx.lifecycle.MutableLiveData<*>?, fieldId: Int): Boolean {
        if ((fieldId == 0)) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x800L
            }
            return true
        }
        return false
    }

    /**
     * Bit 12 (0x1000) re-applies the primary background, where 0 removes it.
     */
    private fun onChangeViewModelPrimaryButtonBackground(viewModelPrimaryButtonBackground: androidx.lifecycle.MutableLiveData<*>?, fieldId: Int): Boolean {
        if ((fieldId == 0)) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1000L
            }
            return true
        }
        return false
    }

    /**
     * Bit 13 (0x2000) updates only setEnabled on the primary button.
     */
    private fun onChangeViewModelPrimaryButtonEnabled(viewModelPrimaryButtonEnabled: androidx.lifecycle.MutableLiveData<*>?, fieldId: Int): Boolean {
        if ((fieldId == 0)) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2000L
            }
            return true
        }
        return false
    }

    /**
     * Bit 14 (0x4000) re-runs the compound drawable tint loop on statusText.
     */
    private fun onChangeViewModelStatusIconTint(viewModelStatusIconTint: androidx.lifecycle.MutableLiveData<*>?, fieldId: Int): Boolean {
        if ((fieldId == 0)) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4000L
            }
            return true
        }
        return false
    }

    /**
     * Bit 15 (0x8000) updates iconView's image.
     */
    private fun onChangeViewModelIcon(viewModelIcon: androidx.lifecycle.MutableLiveData<*>?, fieldId: Int): Boolean {
        if ((fieldId == 0)) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8000L
            }
            return true
        }
        return false
    }

    /**
     * Bit 16 (0x10000) updates subtitleText's text.
     */
    private fun onChangeViewModelSubtitle(viewModelSubtitle: androidx.lifecycle.MutableLiveData<*>?, fieldId: Int): Boolean {
        if ((fieldId == 0)) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10000L
            }
            return true
        }
        return false
    }

    /**
     * Bit 17 (0x20000) re-tints the progress bar's indeterminate drawable.
     */
    private fun onChangeViewModelProgressTint(viewModelProgressTint: androidx.lifecycle.MutableLiveData<*>?, fieldId: Int): Boolean {
        if ((fieldId == 0)) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20000L
            }
            return true
        }
        return false
    }

    /**
     * Bit 18 (0x40000) rebuilds the primary button's text colors.
     */
    private fun onChangeViewModelPrimaryButtonTextColor(viewModelPrimaryButtonTextColor: androidx.lifecycle.MutableLiveData<*>?, fieldId: Int): Boolean {
        if ((fieldId == 0)) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x40000L
            }
            return true
        }
        return false
    }

    /**
     * Bit 19 (0x80000) is the last per-value bit and updates the secondary button's visibility.
     */
    private fun onChangeViewModelSecondaryButtonVisible(viewModelSecondaryButtonVisible: androidx.lifecycle.MutableLiveData<*>?, fieldId: Int): Boolean {
        if ((fieldId == 0)) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x80000L
            }
            return true
        }
        return false
    }
    /**
     * Called through the generated OnClickListener with the id it was built with. Only id 1, from
     * primaryClickListener, has a branch; any other id returns without action.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View) {
        when (sourceId) {
            1 -> {
                val viewModel = viewModel
                // Nothing happens when the view model is null, when session.user is null (null ==
                // true is false), or when isObosMember() returns false.
                if ((viewModel != null) &&
                    (viewModel.session.user?.isObosMember() == true)) {
                    // Writes through .value, which LiveData allows only on the main thread, where
                    // click callbacks arrive. An empty entries stores false; any element stores
                    // true.
                    viewModel.entriesAvailable.value = viewModel.entries.isNotEmpty()
                }
            }
        }
    }
    companion object {
        const val ZERO = 0
    }
    /**
     * Order matters here: views are mapped into the val fields first, then tags are cleared, then
     * the listeners are built, and invalidateAll() comes last, because the pass it requests reads
     * all of them.
     */
    init {
        // Fills an array of 9 views found under root. Index 0 is the root LinearLayout and 1 to 8
        // are the child views stored below; for example, bindings[7] becomes primaryButton.
        val bindings = androidx.databinding.ViewDataBinding.mapBindings(null, root, 9, null, null)
        primaryButton = bindings[7] as Button
        progressBar = bindings[4] as ProgressBar
        titleText = bindings[5] as TextView
        subtitleText = bindings[2] as TextView
        secondaryButton = bindings[8] as Button
        statusText = bindings[6] as TextView
        detailText = bindings[3] as TextView
        iconView = bindings[1] as ImageView
        // Marks everything dirty again before setup. invalidateAll() then narrows this to the full-rebind bit.
        mDirtyFlags = -1L
        (bindings[0] as LinearLayout).setTag(null)
        // Tags are cleared on the root and on each mapped child once mapBindings has used them.
        primaryButton.setTag(null)
        progressBar.setTag(null)
        titleText.setTag(null)
        subtitleText.setTag(null)
        secondaryButton.setTag(null)
        statusText.setTag(null)
        detailText.setTag(null)
        iconView.setTag(null)
        // Stores this binding on the root view so the binding can later be retrieved from that
        // view.
        setRootTag(root)
        // Both listeners must be assigned before invalidateAll(). A pass in executeBindings() run from there attaches them,
        // and an unassigned field would be read as null.
        secondaryClickListener = no.talrebex.jalritia.generated.callback.OnClickListener(this, 2)
        primaryClickListener = no.talrebex.jalritia.generated.callback.OnClickListener(this, 1)
        // Sets mDirtyFlags to 0x200000 and requests a rebind, so the first pass reads all twenty
        // values and attaches both listeners.
        invalidateAll()
    }
}
