/*
 * Inflates the terms screen, binds it to the activity-scoped TermsUpdatedViewModel, navigates up
 * once the view model reports acceptance and shows each error message as a long snackbar.
 */
package no.talrebex.jalritia.ui.terms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.ui.binding.TermsUpdatedBindingImpl
import com.google.android.material.snackbar.Snackbar
import no.talrebex.jalritia.R

/**
 * Shown when the terms changed: the user accepts the updated consents before going on.
 */
class TermsUpdatedFragment : Fragment() {

    /**
     * Activity scope: the same instance is shared with other fragments of the activity and
     * outlives this view.
     */
    val viewModel: TermsUpdatedViewModel by activityViewModels()
    var binding: TermsUpdatedBindingImpl? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TermsUpdatedBindingImpl(inflater.inflate(R.layout.fragment_terms_updated, container, false)).apply {
            viewModel = this@TermsUpdatedFragment.viewModel
            // Lets the binding observe the view model's LiveData only while the view exists.
            lifecycleOwner = viewLifecycleOwner
        }
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.accepted.observe(viewLifecycleOwner) { findNavController().navigateUp() }
        // A message that resolves to null shows an empty snackbar.
        viewModel.errorMessage.observe(viewLifecycleOwner) { message ->
            Snackbar.make(view, message.resolve(requireContext()) ?: "", Snackbar.LENGTH_LONG).show()
        }
    }

    override fun onDestroyView() {
        // Dropped so the destroyed view is not held until the next onCreateView.
        binding = null
        super.onDestroyView()
    }
}
