package no.talrebex.jalritia.ui.authentication.smscode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.ui.binding.SmsOtpFragmentBinding
import app.ui.onboarding.ShowSnackbar
import app.navigation.OnboardingNavigator
import app.ui.BaseFragment
import app.viewmodel.SwitchingEditorActionListener
import app.viewmodel.SwitchingFocusChangeListener
import app.viewmodel.SwitchingInvokeLambda
import app.ui.StringHolder
import androidx.lifecycle.Observer
import app.viewmodel.SwitchingOnClickListener
import app.snackbar.AppSnackbar
import no.talrebex.jalritia.R
import androidx.lifecycle.lifecycleScope
import app.ui.onboarding.sendSmsCodeContinuation
import kotlinx.coroutines.launch
import no.talrebex.jalritia.model.AuthVerificationMode
import no.talrebex.jalritia.ui.onboarding.OnboardingViewModel

/**
 * Asks for the SMS code sent to the number typed on the phone screen.
 */
class SmsOtpAuthFragment : BaseFragment() {

    val viewModel: SmsOtpAuthViewModel by activityViewModels()
    val onboardingViewModel: OnboardingViewModel by activityViewModels()
    var binding: SmsOtpFragmentBinding? = null
    /** The message bar shown last, which a focus change dismisses. */
    var snackbar: AppSnackbar? = null
    val navigator: OnboardingNavigator? get() = activity as? OnboardingNavigator

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SmsOtpFragmentBinding(inflater.inflate(R.layout.fragment_sms_otp_auth, container, false)).apply {
            viewModel = this@SmsOtpAuthFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
        }
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onboardingViewModel.phoneNumber?.let { viewModel.setPhoneNumber(it) }

        binding?.toolbar?.setNavigationOnClickListener(SwitchingOnClickListener(0, this))
        binding?.inputEditText?.run {
            setOnEditorActionListener(SwitchingEditorActionListener(0, this@SmsOtpAuthFragment))
            setOnFocusChangeListener(SwitchingFocusChangeListener(0, this@SmsOtpAuthFragment))
        }

        // The merged lambda's kinds: 0 enables the submit button (observing keeps canSubmit
        // current), 1 shows a message, any other goes on once signed in (a returning rider is
        // done, a new one goes to the profile steps).
        viewModel.canSubmit.observe(viewLifecycleOwner, Observer(SwitchingInvokeLambda(this, 0)))
        viewModel.events.observe(viewLifecycleOwner) { event ->
            if (event is ShowSnackbar) SwitchingInvokeLambda(this, 1).invoke(StringHolder(event.message.stringResId))
        }
        // Send the code again: the phone step's request (PhoneAuthViewModel, shared in the
        // activity) for the same number, mode and consents; SendSmsCodeContinuation shows the
        // server's refusal (the rate limit's minutes, an error code's message).
        val phoneAuthViewModel = androidx.lifecycle.ViewModelProvider(requireActivity())[no.talrebex.jalritia.ui.authentication.phone.PhoneAuthViewModel::class.java]
        phoneAuthViewModel.events.observe(viewLifecycleOwner) { event ->
            if (event is ShowSnackbar) snackbar = messages.SnackbarFactory.show(requireActivity(), event.message.resolve(requireContext()), 2131230904, 0)
        }
        view.findViewById<View>(R.id.smsOtpResend).setOnClickListener {
            val mode = if (onboardingViewModel.isSignUp) AuthVerificationMode.SIGNUP else AuthVerificationMode.LOGIN
            viewLifecycleOwner.lifecycleScope.launch {
                sendSmsCodeContinuation(phoneAuthViewModel, onboardingViewModel.phoneNumber.orEmpty(), mode, onboardingViewModel.legalConsents, true)
            }
        }
        viewModel.signedIn.observe(viewLifecycleOwner) { user ->
            onboardingViewModel.setUser(user)
            // An account whose deletion was asked for: the deactivation notice first.
            if (user.userDeletionRequest != null) {
                androidx.navigation.fragment.NavHostFragment.findNavController(this).navigate(R.id.accountDeactivationFragment)
                return@observe
            }
            SwitchingInvokeLambda(this, 3).invoke(true)
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
