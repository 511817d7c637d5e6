/*
 * Renders one view model stream per instance, choosing the branch by caseId. Each branch casts the
 * emitted value to its stream's type, so a null or wrong-typed value throws. Every branch reads
 * fragment.binding at call time through safe calls, so an emission after onDestroyView changes no
 * views. The case ids must match the order the fragment uses when it registers the observers.
 */
package app.belnovio

import android.content.res.ColorStateList
import androidx.core.view.isVisible
import app.state.CompoundDrawableSpec
import app.state.DrawableSide
import app.state.setDrawables
import compat.ColorResolver
import compat.DrawableUtils
import dialog.MilanAtmDialogFragment
import common.BindingValue
import common.MessageUtils
import common.showMessage
import no.talrebex.jalritia.R

class BelnoVioCardObserver(
    private val fragment: BelnoVioCardFragment,
    private val caseId: Int
) : (Any?) -> Unit {

    override fun invoke(t: Any?) {
        when (caseId) {
            0 -> {
                // Only true closes; false is ignored.
                val shouldClose = t as Boolean
                if (shouldClose) fragment.close()
            }
            1 -> {
                // One flag, isCardDetailsInputVisible, drives the panel root and all three input
                // containers together.
                val state = t as BelnoVioCardViewState
                val cardPanel = fragment.binding?.cardPanel
                cardPanel?.apply {
                    root.isVisible = state.isCardDetailsInputVisible
                    belnoVioIdNumberInputContainer.isVisible = state.isCardDetailsInputVisible
                    belnoVioSerialNumberInputContainer.isVisible = state.isCardDetailsInputVisible
                    belnoVioFiscalCodeInputContainer.isVisible = state.isCardDetailsInputVisible
                }

                // When shown, the help icon goes on the end side of messageText, tinted with the
                // primary colour.
                if (state.isCardInfoIconVisible) {
                    val drawable = DrawableUtils
                        .getDrawable(fragment.requireContext(), R.drawable.jalritia_ic_help_24dp)
                    val tint = ColorStateList.valueOf(
                        ColorResolver.getColor(fragment.requireContext(), R.color.jalritia_primary)
                    )
                    // The !! throws if the help drawable cannot be loaded.
                    val infoDrawable = CompoundDrawableSpec(
                        drawable!!,
                        null,
                        tint,
                        DrawableSide.END
                    )
                    fragment.binding?.messageText
                        ?.setDrawables(infoDrawable)
                } else {
                    // Clears all four compound drawables, not only the end one.
                    fragment.binding?.messageText
                        ?.setCompoundDrawablesRelative(null, null, null, null)
                }
            }
            2 -> {
                val helperTexts = t as BelnoVioCardInputHelperTexts
                val cardPanel = fragment.binding?.cardPanel
                cardPanel?.apply {
                    // Each BindingValue is resolved against the fragment's context into the text
                    // set as the container's helper text.
                    val idHelp = helperTexts.idHelperText
                        .resolve(fragment.requireContext())
                    belnoVioIdNumberInputContainer.helperText = idHelp
                    val serialHelp = helperTexts.serialNumberHelperText
                        .resolve(fragment.requireContext())
                    belnoVioSerialNumberInputContainer.helperText = serialHelp
                    val fiscalHelp = helperTexts.fiscalCodeHelperText
                        .resolve(fragment.requireContext())
                    belnoVioFiscalCodeInputContainer.helperText = fiscalHelp
                }
            }
            3 -> {
                val show = t as Boolean
                // A new dialog is created on each true value; false shows nothing.
                if (show) MilanAtmDialogFragment()
                    .show(fragment.parentFragmentManager, MILAN_ATM_DIALOG_FRAGMENT_TAG)
            }
            4 -> {
                val clear = t as Boolean
                val cardPanel = fragment.binding?.cardPanel
                // setText("") fires each field's BelnoVioCardTextWatcher. Each watcher then stores
                // "" in the view model and recomputes isActionButtonEnabled.
                if (clear) cardPanel
                    ?.apply {
                        idNumberEdit.setText("")
                        serialNumberEdit.setText("")
                        fiscalCodeEdit.setText("")
                    }
            }
            else -> {
                // Catches case 5 and any other id, so the value must be a BindingValue.
                val message = t as BindingValue
                // If the fragment is not attached to an activity, the message is dropped.
                fragment.activity?.apply {
                    MessageUtils.showMessage(this, message.resolve(this), 0, 0)
                }
            }
        }
    }
}
