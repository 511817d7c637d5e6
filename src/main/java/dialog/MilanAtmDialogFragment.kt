package dialog

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import no.talrebex.jalritia.R

/** Tells where the partner transit card's numbers are found; the card screen's info icon opens it. */
class MilanAtmDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(R.string.belnovio_card_info)
            .setPositiveButton(android.R.string.ok, null)
            .create()
}
