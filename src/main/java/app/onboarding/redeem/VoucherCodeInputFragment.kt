/*
 * Screen where the user enters a voucher code. Its own view model drives the layout, and the
 * loading, button-state and error observers update the views. A validated result is passed to the
 * activity-scoped onboarding view model. If the fragment's arguments carry a non-blank code, the
 * code is filled in and submitted at once.
 */
package app.onboarding.redeem

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import dagger.hilt.android.AndroidEntryPoint

import no.talrebex.jalritia.ui.onboarding.OnboardingViewModel
import no.talrebex.jalritia.ui.purchase.VoucherCodeInputViewModel

import app.ui.binding.VoucherCodeInputBinding

@AndroidEntryPoint
class VoucherCodeInputFragment : InjectedFragmentBaseE() {
    private val voucherViewModel: VoucherCodeInputViewModel by viewModels()
    /**
     * Public read-only access to the fragment-scoped view model.
     */
    val viewModel get() = voucherViewModel
    private val onboardingViewModel: OnboardingViewModel by activityViewModels()
    private var binding: VoucherCodeInputBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = VoucherCodeInputBinding.inflate(inflater, container, false).apply {
        viewModel = voucherViewModel
        lifecycleOwner = viewLifecycleOwner
    }.also {
        binding = it
    }.root

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a binding, no listeners or observers are attached.
        val inputBinding = binding ?: return

        // Set up listeners
        inputBinding.toolbar.setNavigationOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        // Any focus change, gained or lost, clears the current error.
        inputBinding.codeInput.onFocusChangeListener = View.OnFocusChangeListener { _, _ -> voucherViewModel.resetError() }

        // Handle view-model events
        voucherViewModel.loading.observe(viewLifecycleOwner, VoucherFieldObserver(inputBinding, VoucherFieldObserver.VoucherCodeField.LOADING))
        voucherViewModel.buttonEnabled.observe(viewLifecycleOwner, VoucherFieldObserver(inputBinding, VoucherFieldObserver.VoucherCodeField.BUTTON))
        // On true, it sends a text-changed accessibility event so the error text is announced;
        // false does nothing.
        voucherViewModel.error.observe(viewLifecycleOwner) {
            if (it) {
                inputBinding.errorMessage.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_TEXT_CHANGED)
            }
        }
        // A refused code: the server's message on the code field.
        voucherViewModel.errorText.observe(viewLifecycleOwner) { inputBinding.errorMessage.error = it?.resolve(requireContext()) }
        voucherViewModel.validatedVoucherCodeFound.observe(viewLifecycleOwner) { onboardingViewModel.onVoucherCodeValidated(it) }

        // Autofill the voucher code if the fragment was started with one.
        arguments?.also {
            val voucherModel = voucherViewModel
            // The empty default makes a missing argument blank, so the autofill is skipped.
            val passedCode = it.getString(ARG_VOUCHER_CODE, "")
            if (!passedCode.isBlank()) {
                voucherModel.voucherCode.value = passedCode
                // Removed before submitting, so a later onViewCreated with these arguments does
                // not submit the code again.
                it.remove(ARG_VOUCHER_CODE)
                voucherModel.submitVoucherCode()
            }
        }
    }

    companion object {
        /**
         * Bundle key for a code to fill in and submit.
         */
        const val ARG_VOUCHER_CODE = "ARG_VOUCHER_CODE"
    }
}
