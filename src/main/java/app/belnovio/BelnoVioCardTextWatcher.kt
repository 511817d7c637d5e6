/*
 * Copies each edit into the matching view model field and then recomputes whether the action
 * button is enabled. Case 0 handles the ID, case 1 the serial number and any other case the fiscal
 * code.
 */
package app.belnovio

import android.text.Editable
import common.SimpleTextWatcher
import java.util.Locale

class BelnoVioCardTextWatcher(
    private val fragment: BelnoVioCardFragment,
    private val caseId: Int
) : SimpleTextWatcher() {

    override fun afterTextChanged(text: Editable?) {
        when (caseId) {
            0 -> {
                // A null Editable is stored as an empty string.
                fragment.viewModel.idNumber = text?.toString().orEmpty()
                // viewState must already hold a value, or !! throws. copy changes only
                // isActionButtonEnabled.
                fragment.viewModel.viewState.value =
                    fragment.viewModel.viewState.value!!
                        .copy(isActionButtonEnabled = fragment.viewModel.isInputValid())
            }
            1 -> {
                fragment.viewModel.serialNumber = text?.toString().orEmpty()
                fragment.viewModel.viewState.value =
                    fragment.viewModel.viewState.value!!
                        .copy(isActionButtonEnabled = fragment.viewModel.isInputValid())
            }
            else -> {
                // Upper-cased with Locale.ROOT, so "abc" is stored as "ABC" on any device locale.
                // The text on screen stays as typed.
                fragment.viewModel.fiscalCode =
                    text?.toString().orEmpty().uppercase(Locale.ROOT)
                fragment.viewModel.viewState.value =
                    fragment.viewModel.viewState.value!!
                        .copy(isActionButtonEnabled = fragment.viewModel.isInputValid())
            }
        }
    }
}
