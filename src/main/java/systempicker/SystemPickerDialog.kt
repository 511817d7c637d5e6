package systempicker

import android.app.Dialog
import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import no.talrebex.jalritia.R

/**
 * Asks for the id of the system (city) to talk to. The app has no list of systems to offer, so the
 * id is typed (the server checks it); OK hands it to the fragment manager as the "SYSTEM_PICKER"
 * result.
 */
class SystemPickerDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val systemIdInput = EditText(requireContext()).apply { setHint(R.string.system_picker_hint) }
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.system_picker_title)
            .setView(systemIdInput)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                parentFragmentManager.setFragmentResult("SYSTEM_PICKER", bundleOf("systemId" to systemIdInput.text.toString().trim()))
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }
}
