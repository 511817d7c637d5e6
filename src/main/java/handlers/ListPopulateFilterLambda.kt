package handlers

import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult

/**
 * The share day pass dialog's event: once the day pass is shared (true), reports it under
 * "ObosShareDayPassRequest" and closes the dialog.
 */
class ListPopulateFilterLambda(private val kind: Int, private val dialog: DialogFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (value as Boolean) {
            dialog.setFragmentResult("ObosShareDayPassRequest", bundleOf())
            dialog.dismiss()
        }
    }
}
