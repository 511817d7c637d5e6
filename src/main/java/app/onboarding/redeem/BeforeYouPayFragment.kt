/*
 * Hosts the before-you-pay screen: it inflates the binding, wires the toolbar, underlined labels,
 * text inputs and submit button, then copies the selected product id from the onboarding view
 * model into this screen's view model and the partner view model. It also starts loading the
 * order. The view models are created lazily on first access through delegates fed by owner, store,
 * extras and factory suppliers. The partner view model is handed the same subscriptionOrder
 * LiveData as BeforeYouPayViewModel, so both work on one order. All observers are bound to
 * viewLifecycleOwner, and binding is cleared in onDestroyView, so code run outside the view's life
 * must handle a null binding.
 */
package app.onboarding.redeem

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import app.browser.BrowserIntents
import app.browser.BrowserLauncher
import com.google.android.material.dialog.MaterialAlertDialogBuilder as DialogBuilder
import androidx.fragment.app.setFragmentResultListener
import delegates.FragmentViewModelDelegate
import app.lazy.LazyFactory
import app.main.actions.PositiveClickListener
import app.profile.payments.ProviderLambda
import app.results.FragmentResultLambda
import app.ui.binding.BeforeYouPayBinding
import app.viewmodel.BrowserFallback
import app.viewmodel.ViewModelFactory
import app.viewmodel.FragmentViewModelFactoryProvider
import ui.onboarding.profile.FragmentLambda
import deactivation.ViewModelStoreProvider
import callbacks.Initializer
import com.google.android.material.textfield.TextInputEditText
import javax.inject.Inject
import kotlinx.coroutines.launch
import no.talrebex.jalritia.R
import no.talrebex.jalritia.ui.custom.PaymentsBottomSheetViewModel
import no.talrebex.jalritia.ui.onboarding.OnboardingViewModel
import no.talrebex.jalritia.ui.purchase.BeforeYouPayViewModel
import no.talrebex.jalritia.ui.purchase.PurchasePartnerViewModel
import ui.profile.edit.FunctionObserver

class BeforeYouPayFragment : InjectedFragmentBase() {

    @Inject
    lateinit var analytics: ViewModelFactory
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    var binding: BeforeYouPayBinding? = null
    /**
     * Holds the shared onboarding state read for selectedProductId and isStandaloneFlow; it is
     * created on the first .value access.
     */
    val onboardingViewModelLazy = FragmentViewModelDelegate.create(
        this, OnboardingViewModel::class, FragmentLambda(this, 26),
        FragmentLambda(this, 27), FragmentLambda(this, 28)
    )
    val beforeYouPayViewModelLazy = run {
        // The view model is scoped to this fragment itself, resolved lazily.
        val ownerLazy = LazyFactory.create(
            LazyThreadSafetyMode.NONE,
            ProviderLambda(ViewModelOwnerSupplier(this, 2), 3)
        )
        FragmentViewModelDelegate.create(
            this, BeforeYouPayViewModel::class, ViewModelStoreProvider(ownerLazy, 22),
            ViewModelStoreProvider(ownerLazy, 23), FragmentViewModelFactoryProvider(this, ownerLazy, 27)
        )
    }
    /**
     * ViewModelOwnerSupplier index 3 returns the fragment itself, so this view model is also
     * scoped to the fragment.
     */
    val purchasePartnerViewModelLazy = run {
        val ownerLazy = LazyFactory.create(
            LazyThreadSafetyMode.NONE,
            ProviderLambda(ViewModelOwnerSupplier(this, 3), 4)
        )
        FragmentViewModelDelegate.create(
            this, PurchasePartnerViewModel::class, ViewModelStoreProvider(ownerLazy, 24),
            ViewModelStoreProvider(ownerLazy, 25), FragmentViewModelFactoryProvider(this, ownerLazy, 26)
        )
    }
    /**
     * Supplier indexes 0 and 1 give the host activity's default creation extras and provider
     * factory.
     */
    val paymentsBottomSheetViewModelLazy = FragmentViewModelDelegate.create(
        this, PaymentsBottomSheetViewModel::class, FragmentLambda(this, 29),
        ViewModelOwnerSupplier(this, 0), ViewModelOwnerSupplier(this, 1)
    )

    /**
     * Returns "" for resource id 0 or when the fragment has no context.
     */
    fun getStringOrEmpty(resId: Int): String = context?.takeIf { resId != 0 }?.getString(resId) ?: ""

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Registered in onCreate so results sent under "PaymentWebRequest" reach the handler
        // whether or not the view currently exists.
        setFragmentResultListener("PaymentWebRequest", FragmentResultLambda(13, this))
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        // attachToParent is false because the fragment framework adds the returned root itself.
        val binding = DataBindingUtil.inflate<BeforeYouPayBinding>(inflater, 2131624015, group, false, null)
        // Binding expressions on LiveData then follow the view's lifecycle, not the fragment's.
        binding.setLifecycleOwner(viewLifecycleOwner)
        binding.setViewModel(getBeforeYouPayViewModel())
        binding.setPartnerViewModel(getPurchasePartnerViewModel())
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared before super so the destroyed view hierarchy is not kept alive by this field.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Only the icon and its description depend on the standalone flow; both cases use the same
        // click listener.
        binding?.toolbar?.let { toolbar ->
            if (getOnboardingViewModel().isStandaloneFlow) {
                toolbar.setNavigationIcon(2131231021)
                toolbar.setNavigationContentDescription(getString(2132017257))
            } else {
                toolbar.setNavigationIcon(2131230992)
                toolbar.setNavigationContentDescription(getString(2132017202))
            }
            toolbar.setNavigationOnClickListener(BeforeYouPayClickListener(this, 1))
        }
        binding?.let { paymentActivityBinding ->
            val subtitleText = paymentActivityBinding.subtitleText
            // Underline the text.
            subtitleText.paintFlags = subtitleText.paintFlags or 8
            val labelText3 = paymentActivityBinding.labelText3
            labelText3.paintFlags = labelText3.paintFlags or 8
            val innerBinding = paymentActivityBinding.innerBinding
            (innerBinding.secondInput as TextInputEditText).addTextChangedListener(BeforeYouPayTextWatcher(this, 0))
            (innerBinding.thirdInput as TextInputEditText).addTextChangedListener(BeforeYouPayTextWatcher(this, 1))
            (innerBinding.firstInput as TextInputEditText).addTextChangedListener(BeforeYouPayTextWatcher(this, 2))
            (innerBinding.submitButton as Button).setOnClickListener(BeforeYouPayClickListener(this, 0))
        }
        val onboardingViewModel = getOnboardingViewModel()
        if (onboardingViewModel.selectedProductId == null) {
            // Returns before any view model is primed or any observer is attached, so nothing
            // below runs without a product.
            closeScreen()
            return
        }
        val viewModel = getBeforeYouPayViewModel()
        val productId = onboardingViewModel.selectedProductId!!
        viewModel.isStandaloneFlow = onboardingViewModel.isStandaloneFlow
        viewModel.productId.value = productId
        // viewModelScope ties the load to the view model's lifetime, so it is not cancelled when
        // only the view is destroyed.
        viewModel.viewModelScope.launch {
            loadSubscriptionOrder(viewModel, productId)
        }
        val partnerViewModel = getPurchasePartnerViewModel()
        val partnerProductId = onboardingViewModel.selectedProductId!!
        partnerViewModel.productId.value = partnerProductId
        // The partner block changes the screen's order, and shows the errors of the partner's details.
        partnerViewModel.subscriptionOrder = viewModel.subscriptionOrder
        // The observer is removed automatically when the view is destroyed.
        partnerViewModel.inputErrors.observe(viewLifecycleOwner) { showPartnerInputErrors(it) }
        // Offline, the partner's discount is neither applied nor revoked: the rider is told so.
        partnerViewModel.discountMessage.observe(viewLifecycleOwner) { partnerViewModel.errorMessage.value = getString(R.string.no_connection) }

        // Each BeforeYouPayObserver index selects the handler for one LiveData; all are wrapped
        // the same way with 12 and false.
        getBeforeYouPayViewModel().orderItems.observe(viewLifecycleOwner, FunctionObserver(BeforeYouPayObserver(this, 5), 12, false))
        getBeforeYouPayViewModel().dialogEvents.observe(viewLifecycleOwner, FunctionObserver(BeforeYouPayObserver(this, 6), 12, false))
        getBeforeYouPayViewModel().errorEvents.observe(
            viewLifecycleOwner,
            FunctionObserver(BeforeYouPayObserver(this, 7), 12, false)
        )
        getBeforeYouPayViewModel().isLoading.observe(viewLifecycleOwner, FunctionObserver(BeforeYouPayObserver(this, 8), 12, false))
        getBeforeYouPayViewModel().priceLabel.observe(viewLifecycleOwner, FunctionObserver(BeforeYouPayObserver(this, 9), 12, false))
        getPurchasePartnerViewModel().partnerCodeState.observe(viewLifecycleOwner, FunctionObserver(BeforeYouPayObserver(this, 10), 12, false))
        getPurchasePartnerViewModel().isSubmitting.observe(viewLifecycleOwner, FunctionObserver(BeforeYouPayObserver(this, 11), 12, false))
        getBeforeYouPayViewModel().paymentResult.observe(viewLifecycleOwner, FunctionObserver(BeforeYouPayObserver(this, 0), 12, false))
        getBeforeYouPayViewModel().showPaymentSheet.observe(viewLifecycleOwner, FunctionObserver(BeforeYouPayObserver(this, 1), 12, false))
        getBeforeYouPayViewModel().webPaymentRequest.observe(viewLifecycleOwner, FunctionObserver(BeforeYouPayObserver(this, 2), 12, false))
        getPurchasePartnerViewModel().errorMessage.observe(viewLifecycleOwner, FunctionObserver(BeforeYouPayObserver(this, 3), 12, false))
        (paymentsBottomSheetViewModelLazy.value as PaymentsBottomSheetViewModel).selectedMethod.observe(
            viewLifecycleOwner,
            FunctionObserver(BeforeYouPayObserver(this, 4), 12, false)
        )
    }

    /**
     * The first call creates the view model, so these getters must only run once the fragment is
     * attached.
     */
    fun getOnboardingViewModel(): OnboardingViewModel =
        onboardingViewModelLazy.value as OnboardingViewModel

    fun getPurchasePartnerViewModel(): PurchasePartnerViewModel =
        purchasePartnerViewModelLazy.value as PurchasePartnerViewModel

    /** The phone number's and date of birth's errors on their inputs (0 for none). */
    private fun showPartnerInputErrors(errors: PurchasePartnerViewModel.InputErrors) {
        // Does nothing once the view is destroyed.
        val inputs = binding?.innerBinding ?: return
        (inputs.secondInput as TextInputEditText).error = errors.phoneNumberError.takeIf { it != 0 }?.let { getString(it) }
        (inputs.thirdInput as TextInputEditText).error = errors.dateOfBirthError.takeIf { it != 0 }?.let { getString(it) }
    }

    fun getBeforeYouPayViewModel(): BeforeYouPayViewModel =
        beforeYouPayViewModelLazy.value as BeforeYouPayViewModel

    fun openUri(uri: Uri?, tag: String?) {
        // Both require calls throw if the fragment is detached; tag is handed on to the fallback.
        val hostActivity = requireActivity()
        val context = requireContext()
        BrowserLauncher.open(hostActivity, BrowserIntents.create(context), uri, BrowserFallback(tag, 0))
    }

    fun showDialog(
        title: String?,
        message: String?,
        positiveButtonText: Int,
        positiveButtonClick: Initializer,
        negativeButtonClick: Initializer?
    ) {
        // The title is set only when given; the message is always set, even when null.
        DialogBuilder(requireContext()).also {
            title?.let { title -> it.setTitle(title) }
            it.setMessage(message)
            it.setPositiveButton(
                positiveButtonText, PositiveClickListener(positiveButtonClick, 1)
            )
            // The negative button, with its fixed label, appears only when a handler is passed.
            negativeButtonClick?.let { negative ->
                it.setNegativeButton(2132017232, PositiveClickListener(negative, 2))
            }
        }.create().show()
    }
}
