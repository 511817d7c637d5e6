/*
 * Shows that the entered voucher code is valid and names the product it grants, using the product
 * id kept in the activity-scoped onboarding view model. The product is loaded in the view
 * lifecycle's scope, and its name is written into this screen's view model message, which the
 * layout displays. The continue button hands control back to the onboarding flow.
 */
package app.onboarding.redeem

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.ui.HiltScreenFragment
import app.ui.binding.VoucherCodeValidBinding
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import no.talrebex.jalritia.R
import no.talrebex.jalritia.ui.onboarding.OnboardingViewModel
import no.talrebex.jalritia.ui.purchase.VoucherCodeValidViewModel

/**
 * The voucher code is valid (fragment_voucher_code_valid): which product it gives, and the button
 * on to redeeming it.
 */
class VoucherCodeValidFragment : HiltScreenFragment() {

    private val viewModel: VoucherCodeValidViewModel by viewModels()
    private val onboardingViewModel: OnboardingViewModel by activityViewModels()
    private var binding: VoucherCodeValidBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<VoucherCodeValidBinding>(inflater, R.layout.fragment_voucher_code_valid, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        binding.invalidateAll()
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.toolbar?.apply {
            setNavigationIcon(R.drawable.ic_back)
            navigationContentDescription = getString(R.string.accessibility_navigate_back)
            setNavigationOnClickListener { findNavController().navigateUp() }
        }
        // Set before the product lookup so continuing works even when there is no product id or
        // the load fails.
        binding?.voucherButton?.setOnClickListener { onboardingViewModel.continueToNextStep() }
        val productId = onboardingViewModel.productId ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            // A failing load yields null, and the message then falls back to the raw id value.
            val product = runCatching { viewModel.repository.loadProduct(productId.value) }.getOrNull()
            // runCatching also catches cancellation, so this check is what keeps getString from
            // running after the view has been destroyed during the load.
            ensureActive()
            viewModel.message.value = getString(R.string.products_voucher_valid, product?.name ?: productId.value)
        }
    }
}
