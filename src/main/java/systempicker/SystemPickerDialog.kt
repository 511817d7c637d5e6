package systempicker

import android.app.Dialog
import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

/**
 * Asks for the id of the system (city) to talk to. The app has no list of systems to offer, so the
 * id is typed; OK hands it to the fragment manager as the "SYSTEM_PICKER" result.
 */
class SystemPickerDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val systemIdInput = EditText(requireContext())
        return AlertDialog.Builder(requireContext())
            .setView(systemIdInput)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                parentFragmentManager.setFragmentResult("SYSTEM_PICKER", bundleOf("systemId" to systemIdInput.text.toString()))
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }
}
