/*
 * Shows the confirmation layout and wires confirm to a SwitchingOnClickListener and cancel to
 * navigating up. It then follows the shared view model: loading disables confirm, and a true
 * confirmed value closes the screen.
 */
package app.emailconfirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.viewmodel.SwitchingOnClickListener
import no.talrebex.jalritia.R
import no.talrebex.jalritia.ui.emailconfirmation.EmailConfirmationViewModel

/**
 * Asks the user to confirm the email address; closes once the platform says it is confirmed.
 */
class EmailConfirmationFragment : Fragment() {

    /**
     * Scoped to the activity, so the loading and confirmed state outlive this fragment and are
     * shared with other fragments of that activity.
     */
    val viewModel: EmailConfirmationViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_email_confirmation, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val confirmButton = view.findViewById<Button>(R.id.authConfirmBtn)
        confirmButton.setOnClickListener(SwitchingOnClickListener(1, this))
        view.findViewById<Button>(R.id.autCancelBtn).setOnClickListener { findNavController().navigateUp() }

        viewModel.isLoading.observe(viewLifecycleOwner) { confirmButton.isEnabled = !it }
        // LiveData hands its latest value to a new observer, so a confirmed value already true
        // when the screen reopens closes it at once.
        viewModel.confirmed.observe(viewLifecycleOwner) { if (it) findNavController().navigateUp() }
    }
}
