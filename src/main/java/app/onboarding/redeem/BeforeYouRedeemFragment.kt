/*
 * Builds the screen shown before a voucher is redeemed. It takes the product id, duration and
 * redeem code from the onboarding view model shared with the activity, copies them into this
 * fragment's own view model, and then wires observers. If either required value is missing, it
 * navigates back before any observer is attached or any load starts. BeforeYouRedeemObserver
 * instances turn product, code and auto-renewal changes into view-model calls. When a loaded
 * product is emitted, the onboarding view model is told that the voucher was redeemed.
 */
package app.onboarding.redeem

import android.graphics.Paint.UNDERLINE_TEXT_FLAG
import android.content.Intent
import android.os.Bundle
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import no.talrebex.jalritia.ui.webview.WebviewActivity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

import no.talrebex.jalritia.R
import no.talrebex.jalritia.ui.onboarding.OnboardingViewModel
import no.talrebex.jalritia.ui.purchase.BeforeYouRedeemViewModel

import app.ui.binding.BeforeYouRedeemBinding
import base.BaseFragment
import app.viewmodel.ViewModelFactory
import ui.profile.edit.FunctionObserver

@AndroidEntryPoint
class BeforeYouRedeemFragment : InjectedFragmentBaseA() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Held only between onCreateView and onDestroyView, so the fragment keeps no reference to a
     * destroyed view.
     */
    private var binding: BeforeYouRedeemBinding? = null

    /**
     * Scoped to the activity, so the values set by earlier onboarding screens are visible here.
     */
    private val onboardingViewModel: OnboardingViewModel by activityViewModels()

    /**
     * Scoped to this fragment, so its state goes away with the fragment.
     */
    private val redeemViewModel: BeforeYouRedeemViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding: BeforeYouRedeemBinding =
            BeforeYouRedeemBinding.inflate(inflater, container, false)
        // The lifecycle owner lets the layout's LiveData bindings update only while the view
        // exists.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = redeemViewModel
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.toolbar?.apply {
            if (onboardingViewModel.shouldShowCloseButton) {
                setNavigationIcon(R.drawable.ic_close)
                navigationContentDescription = getString(R.string.accessibility_close_dialog)
            } else {
                setNavigationIcon(R.drawable.ic_back)
                navigationContentDescription =
                    getString(R.string.accessibility_navigate_back)
            }
            // Both icons send a back press through the dispatcher, so any registered back
            // callbacks run just as they do for the system back key.
            setNavigationOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        }
        // ORs the underline bit into the current flags, so the flags already set stay in place.
        binding?.subtitleView?.paintFlags = binding?.subtitleView?.paintFlags?.or(UNDERLINE_TEXT_FLAG) ?: 0

        // Both values are required; an early return leaves the screen with no observers and no
        // product load.
        if (onboardingViewModel.productId == null || onboardingViewModel.productDuration == null) {
            navigateBack()
            return
        }

        // Re-read as non-null locals; requireNotNull throws IllegalArgumentException if a value is
        // null on this read.
        val productId = requireNotNull(onboardingViewModel.productId)
        val productDuration = requireNotNull(onboardingViewModel.productDuration)
        redeemViewModel.productId.value = productId
        redeemViewModel.productDuration = productDuration
        redeemViewModel.redeemCode = onboardingViewModel.redeemCode
        // With the PRODUCT receiver, each product change decides whether the auto-renewal checkbox
        // is shown.
        redeemViewModel.productDetails.observe(viewLifecycleOwner, FunctionObserver(BeforeYouRedeemObserver(redeemViewModel, BeforeYouRedeemObserver.Receiver.PRODUCT), 12, false))
        // The terms link: the system's terms page.
        redeemViewModel.events.observe(viewLifecycleOwner) { event ->
            val uri = viewModelFactory.uriFor("/terms-of-use")
            // If uriFor returns null, a terms event opens nothing; otherwise the web view gets the
            // URL and title as extras.
            if (event is TermsEvent && uri != null) {
                startActivity(Intent(requireContext(), WebviewActivity::class.java).putExtra("extra.url", uri.toString()).putExtra("extra.title", getString(R.string.terms_of_use)))
            }
        }
        // A code the server refuses: its message.
        redeemViewModel.errorMessage.observe(viewLifecycleOwner) {
            // Every error value opens a new dialog; the OK button has a null listener, so it only
            // dismisses.
            MaterialAlertDialogBuilder(requireContext()).setMessage(it).setPositiveButton(R.string.general_button_ok, null).show()
        }
        // Each voucher code value triggers performRedeem through the VOUCHER_CODE receiver.
        redeemViewModel.voucherCode.observe(viewLifecycleOwner, FunctionObserver(BeforeYouRedeemObserver(redeemViewModel, BeforeYouRedeemObserver.Receiver.VOUCHER_CODE), 12, false))
        // Only a false value acts: it calls autoRenewalDeselected.
        redeemViewModel.autoRenewalEnabled.observe(viewLifecycleOwner, FunctionObserver(BeforeYouRedeemObserver(redeemViewModel, BeforeYouRedeemObserver.Receiver.AUTO_RENEWAL_ENABLED), 12, false))
        // Runs in the view model's scope rather than the view's, so the load is tied to the view
        // model's lifetime.
        redeemViewModel.viewModelScope.launch { redeemViewModel.loadProduct(productId) }
        // Called on every product emission, so a second emission reports the redemption again.
        redeemViewModel.product.observe(viewLifecycleOwner) { onboardingViewModel.onVoucherRedeemed() }
    }
}
