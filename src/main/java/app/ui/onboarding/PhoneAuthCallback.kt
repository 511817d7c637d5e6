/*
 * Acts as one observer that reacts to a changed input by asking PhoneAuthViewModel to recompute
 * form state. Indices 0 and 1 refresh the consent state, and every other index refreshes the
 * submit state. Each branch first casts the value to the type its input sends, so a mismatch
 * throws before any refresh happens.
 */
package app.ui.onboarding

import no.talrebex.jalritia.model.SystemMetadata
import no.talrebex.jalritia.ui.authentication.phone.PhoneAuthViewModel

// Observer shared by several inputs; caseIndex picks which form state to refresh.
class PhoneAuthCallback(
    private val viewModel: PhoneAuthViewModel,
    private val caseIndex: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?): Unit {
        // Example: caseIndex 3 casts the value to String and calls updateSubmitState, and the same
        // instance given a Boolean would throw. Any index above 8, or below 0, expects a Boolean.
        when (caseIndex) {
            0 -> {
                val isChecked = value as Boolean
                viewModel.updateConsentsState()
            }
            1 -> {
                val _meta = value as SystemMetadata
                viewModel.updateConsentsState()
            }
            2 -> {
                val isChecked = value as Boolean
                viewModel.updateSubmitState()
            }
            3 -> {
                val text = value as String
                viewModel.updateSubmitState()
            }
            4 -> {
                val hasFocus = value as Boolean
                viewModel.updateSubmitState()
            }
            5 -> {
                val _meta = value as SystemMetadata
                viewModel.updateSubmitState()
            }
            6 -> {
                val _unused = value as Boolean
                viewModel.updateSubmitState()
            }
            7 -> {
                val isChecked = value as Boolean
                viewModel.updateSubmitState()
            }
            8 -> {
                val isChecked = value as Boolean
                viewModel.updateSubmitState()
            }
            else -> {
                val _unused = value as Boolean
                viewModel.updateSubmitState()
            }
        }
        return Unit
    }
}
