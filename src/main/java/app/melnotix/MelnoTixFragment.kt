/*
 * Shows a damage description input and shares MelnoTixViewModel with the activity, so it sees the
 * same state as the list screen. The view binding exists only between onCreateView and
 * onDestroyView. During that time, onViewCreated prefills the input from the view model and wires
 * the toolbar, the input's focus listener and two image buttons. The toolbar and the second image
 * both close the screen through MelnoTixClickListener.
 */
package app.melnotix

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.util.getInputMethodManager
import app.util.hideSoftKeyboard
import app.viewmodel.SwitchingFocusChangeListener
import dagger.hilt.android.AndroidEntryPoint
import payments.PaymentItemClickListener
import no.talrebex.jalritia.databinding.FragmentMelnoTixBinding
import no.talrebex.jalritia.ui.melnotix.MelnoTixViewModel

@AndroidEntryPoint
class MelnoTixFragment : Fragment() {

    private var binding: FragmentMelnoTixBinding? = null

    val viewModel: MelnoTixViewModel by activityViewModels()

    fun hideKeyboard() {
        // Returns without doing anything when the fragment has no activity or the window has no
        // token, for example when it is detached.
        val windowToken = activity?.window?.decorView?.windowToken ?: return
        activity?.let { hideSoftKeyboard(getInputMethodManager(it), windowToken) }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val fragmentBinding = FragmentMelnoTixBinding.inflate(inflater, container, false)
        this.binding = fragmentBinding
        return fragmentBinding.root
    }

    override fun onDestroyView() {
        // Clearing the binding keeps the fragment from holding the destroyed view hierarchy while
        // it outlives its view.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Stops early if the binding is already gone, so none of the wiring below runs without a
        // view.
        val binding = this.binding ?: return
        binding.toolbar.setNavigationOnClickListener(MelnoTixClickListener(this))

        val description = viewModel.getDamageDescription()
        // With a null or empty description, the input keeps whatever it was inflated with.
        if (!description.isNullOrEmpty()) {
            binding.descriptionInput.setText(description)
        }
        binding.descriptionInput.apply {
            onFocusChangeListener = SwitchingFocusChangeListener(3, binding)
        }


        binding.firstImage.setOnClickListener(
            PaymentItemClickListener(
                binding, 4, this
            )
        )

        binding.secondImage.setOnClickListener(
            MelnoTixClickListener(
                this
            )
        )
    }

}
