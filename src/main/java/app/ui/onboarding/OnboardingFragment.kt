/*
 * Runs the phone sign-up and login screen: it binds PhoneAuthBinding to the activity-scoped
 * PhoneAuthViewModel, copies sign-up mode, product and authentication code from
 * OnboardingViewModel into it, and links the terms and privacy phrases in the terms label.
 * LiveData from PhoneAuthViewModel goes to OnboardingStateObserver instances, which update the
 * login button, open other screens and show or dismiss the snackbar held in the snackbar field.
 * The binding exists only between onCreateView and onDestroyView, and code reaches it through safe
 * calls.
 */
package app.ui.onboarding

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import app.viewmodel.SwitchingEditorActionListener
import app.viewmodel.SwitchingFocusChangeListener
import app.ui.binding.PhoneAuthBinding
import javax.inject.Inject
import com.google.android.material.snackbar.Snackbar as MessageBar
import common.BindingValue
import texts.ResourceStrings
import app.viewmodel.ViewModelFactory
import no.talrebex.jalritia.ui.authentication.phone.PhoneAuthViewModel
import no.talrebex.jalritia.ui.onboarding.OnboardingViewModel

/**
 * Onboard a new user
 * Main function: phone and user registration and login
 */
class OnboardingFragment : Hilt_OnboardingFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Setting lifecycleOwner lets data-binding expressions on the view model's LiveData update
        // the views.
        binding = PhoneAuthBinding.inflate(inflater, container, false).apply {
            viewModel = phoneAuthViewModel
            lifecycleOwner = viewLifecycleOwner
        }

        return binding!!.root
    }

    override fun onDestroyView() {
        // Dropping the binding releases the destroyed view tree; every later binding?. access then
        // does nothing.
        binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Hides any bar left from this screen when it leaves the foreground.
        snackbar?.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.toolbar?.setNavigationOnClickListener(
            OnboardingClickListener(this, OnboardingClickListener.Action.GoBackToLanding)
        )

        val onboarding = onboardingViewModel
        with(phoneAuthViewModel) {
            val isSignUp = onboarding.isSignUp
            val product = onboarding.productId
            val authenticationCode = onboarding.authenticationCode

            isSignUpMode.value = isSignUp

            // A null productId, or an id missing from productsRepository, gives an empty name.
            val productName = product
                ?.let { productsRepository[it] }
                ?.name
                .orEmpty()

            when {
                // In sign-up mode without an authentication code, the product name is a format
                // argument of a string resource; with a code, it follows that resource's text
                // after a colon and a line break. Outside sign-up the product row is hidden.
                isSignUp -> SelectedProductViewState(
                    text = if (authenticationCode.isNullOrEmpty())
                        BindingValue(
                            stringResId = 2132017222,
                            textArgs = arrayOf(productName)
                        )
                    else
                        BindingValue(text =
                            "${ResourceStrings.get(resourceProvider, 2132018249)}:\n" + productName
                        ),
                    isVisible = true
                )

                else -> SelectedProductViewState(isVisible = false)
            }.also {
                verificationState.value = it
            }
        }

        binding?.privacyBlurb?.bind(2132018167, embeddedWebPages.uriFor("/privacy-policy"))

        val termsString = getString(2132017194)
        val terms = getString(2132018342)
        val dataPolicy = getString(2132018169)

        // Only the first occurrence of each phrase is linked; for example, terms "Terms" in "Read
        // the Terms" gives start 9 and end 14, and a phrase that is not found gets no span.
        val termsStartIndex = termsString.indexOfAny(listOf(terms), ignoreCase = false)
        val termsEndIndex = if (termsStartIndex == -1) -1 else termsStartIndex + terms.length

        val dataPolicyIndex = termsString.indexOfAny(listOf(dataPolicy), ignoreCase = false)
        val dataPolicyStartIndex = if (dataPolicyIndex == -1) -1 else dataPolicyIndex + dataPolicy.length

        var termsAndPolicyCodeSpan = LegalLinkSpan(
            this@OnboardingFragment,
            terms,
            LegalLinkSpan.Kind.TermsOfUse
        )

        var dataPolicyCodeSpan = LegalLinkSpan(
            this@OnboardingFragment,
            dataPolicy,
            LegalLinkSpan.Kind.PrivacyPolicy
        )

        val spannableString = SpannableString(termsString).apply {
            if (termsStartIndex != -1 && termsEndIndex <= termsString.length) {
                setSpan(
                    termsAndPolicyCodeSpan,
                    termsStartIndex,
                    termsEndIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            if (dataPolicyIndex != -1 && dataPolicyStartIndex <= termsString.length) {
                setSpan(
                    dataPolicyCodeSpan,
                    dataPolicyIndex,
                    dataPolicyStartIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        binding?.termsLabel?.run {
            this.text = spannableString
            // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
            movementMethod = LinkMovementMethod.getInstance()
        }

        binding?.phoneInput?.run {
            requestFocus()
            setOnEditorActionListener(SwitchingEditorActionListener(2, this@OnboardingFragment))
            setOnFocusChangeListener(SwitchingFocusChangeListener(7, this@OnboardingFragment))
        }

        binding?.rootLayout?.setOnClickListener(
            OnboardingClickListener(this, OnboardingClickListener.Action.DismissSnackbar)
        )

        // The branch number picks how OnboardingStateObserver casts the value: 0 for
        // ActionsViewState, 1 for Boolean and 2 for PhoneAuthState.
        phoneAuthViewModel.submitState.observe(viewLifecycleOwner, Observer(OnboardingStateObserver(this, 0)))

        phoneAuthViewModel.isLoading.observe(viewLifecycleOwner, Observer(OnboardingStateObserver(this, 1)))

        phoneAuthViewModel.events.observe(viewLifecycleOwner, Observer(OnboardingStateObserver(this, 2)))

        // With no system stored yet (a fresh install), the switch shows: the rider picks the system
        // in SystemPickerDialog, whose result is stored and the app goes on with it.
        val application = requireActivity().application as no.talrebex.jalritia.App
        if (application.appInitializer.systemId.value.isEmpty()) {
            phoneAuthViewModel.uiState.value = SystemConfigViewState(isSystemSwitchVisible = true)
        }
        // Registered on childFragmentManager, the manager OnboardingStateObserver shows
        // SystemPickerDialog on; a result without "systemId" is passed on as an empty string.
        childFragmentManager.setFragmentResultListener("SYSTEM_PICKER", viewLifecycleOwner) { _, result ->
            phoneAuthViewModel.onSystemPicked(application, result.getString("systemId").orEmpty())
        }
    }

    val onboardingViewModel: OnboardingViewModel by activityViewModels()
    /**
     * Both view models are activity-scoped, so SelectCountryCodeFragment's phoneAuthViewModel is
     * this same instance.
     */
    val phoneAuthViewModel: PhoneAuthViewModel by activityViewModels()

    @Inject
    lateinit var embeddedWebPages: ViewModelFactory
    var binding: PhoneAuthBinding? = null
    /**
     * Set by OnboardingStateObserver, and dismissed on pause, on a root tap or on a
     * DismissSnackbar event.
     */
    var snackbar: MessageBar? = null
}
