/*
 * Builds the BelnoVio card screen and wires its two directions of data flow. Edits in the ID,
 * serial and fiscal code fields go through BelnoVioCardTextWatcher into the view model. Six view
 * model streams come back through BelnoVioCardObserver and update the views. The binding exists
 * only between onCreateView and onDestroyView, so onViewCreated can rely on it being set. The
 * watchers and observers read it through safe calls.
 */
package app.belnovio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.ui.binding.BelnoVioCardBinding
import app.viewmodel.SwitchingOnClickListener
import no.talrebex.jalritia.ui.profile.partner.BelnoVioCardViewModel
import ui.profile.edit.FunctionObserver

class BelnoVioCardFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; once cleared, any observer or watcher that
     * reads it skips its view updates.
     */
    var binding: BelnoVioCardBinding? = null
    /**
     * Scoped to this fragment; the text watchers write input into it and the observers read its
     * streams.
     */
    val viewModel by viewModels<BelnoVioCardViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val localBinding = BelnoVioCardBinding.inflate(inflater, container, false)
            .apply {
                // The labelled this is needed because inside apply a bare viewModel would mean the
                // binding's own property.
                this.viewModel = this@BelnoVioCardFragment.viewModel
                // Uses the view's lifecycle so binding expressions stop observing when the view is
                // destroyed.
                lifecycleOwner = viewLifecycleOwner
            }
        binding = localBinding

        return localBinding.root
    }

    override fun onDestroyView() {
        // Cleared before super so callbacks arriving during teardown see null rather than stale
        // views.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.toolbar?.setNavigationOnClickListener(SwitchingOnClickListener(12, this))

        val cardPanel = binding?.cardPanel
        cardPanel?.apply {
            // Watcher case ids must follow BelnoVioCardTextWatcher's order: 0 is ID, 1 is serial,
            // 2 is fiscal code.
            idNumberEdit.addTextChangedListener(BelnoVioCardTextWatcher(this@BelnoVioCardFragment, 0))
            serialNumberEdit.addTextChangedListener(BelnoVioCardTextWatcher(this@BelnoVioCardFragment, 1))
            fiscalCodeEdit.addTextChangedListener(BelnoVioCardTextWatcher(this@BelnoVioCardFragment, 2))
        }

        // Each observer case handles one of the view model's streams.
        viewModel.closeEvent.observe(viewLifecycleOwner, FunctionObserver(BelnoVioCardObserver(this, 0), 3, false))
        viewModel.viewState.observe(viewLifecycleOwner, FunctionObserver(BelnoVioCardObserver(this, 1), 3, false))
        viewModel.helperTexts.observe(viewLifecycleOwner, FunctionObserver(BelnoVioCardObserver(this, 2), 3, false))
        // Observer case 3 shows the dialog under MILAN_ATM_DIALOG_FRAGMENT_TAG.
        viewModel.showDialogEvent.observe(viewLifecycleOwner, FunctionObserver(BelnoVioCardObserver(this, 3), 3, false))
        viewModel.clearInputEvent.observe(viewLifecycleOwner, FunctionObserver(BelnoVioCardObserver(this, 4), 3, false))
        // Observer case 5 has no case of its own and falls into the observer's else branch, which
        // shows the message.
        viewModel.messageEvent.observe(viewLifecycleOwner, FunctionObserver(BelnoVioCardObserver(this, 5), 3, false))
    }
}

/**
 * Tag passed with MilanAtmDialogFragment to the parent fragment manager when the observer shows
 * the dialog.
 */
const val MILAN_ATM_DIALOG_FRAGMENT_TAG = "MILAN_ATM_DIALOG_FRAGMENT_TAG"
