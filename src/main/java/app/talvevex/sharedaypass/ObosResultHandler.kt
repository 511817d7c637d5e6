package app.talvevex.sharedaypass

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

// kind 0 opens the share day pass dialog; any other kind reports the connect result.
class ObosResultHandler(
    private val fragment: ObosScreenFragment,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // A null or non-Boolean value throws here, as in the else branch.
            0 -> if (value as Boolean) {
                // Nothing is shown when the value is false.
                ObosShareDayPassDialogFragment().show(fragment.parentFragmentManager, "OBOS_SHARE_DAY_PASS_DIALOG")
            }
            else -> fragment.setFragmentResult(
                "ObosConnectRequest",
                bundleOf("OBOS_CONNECT_RESULT_KEY" to (value as Boolean))
            )
        }
    }
}
