package fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.ui.binding.OnboardingBinding
import app.ui.binding.OnboardingFragmentBindingImpl
import app.viewmodel.ViewModelFactory
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import navigation.Next
import no.talrebex.jalritia.R
import no.talrebex.jalritia.ui.authentication.welcome.WelcomeViewModel
import no.talrebex.jalritia.ui.onboarding.OnboardingViewModel

/**
 * The start of onboarding: the system's logo and operator; sign up, log in, buy a pass or later.
 */
class WelcomeFragment : HiltFragment() {

    lateinit var viewModelFactory: ViewModelFactory
    @JvmField
    var binding: OnboardingBinding? = null

    val welcomeViewModel: WelcomeViewModel by viewModels()
    val onboardingViewModel: OnboardingViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = OnboardingFragmentBindingImpl(inflater.inflate(R.layout.fragment_welcome, container, false)).also {
            it.welcomeViewModel = welcomeViewModel
            it.onboardingViewModel = onboardingViewModel
            it.lifecycleOwner = viewLifecycleOwner
        }
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The next button shows and is enabled only while connected and not loading.
        viewLifecycleOwner.lifecycleScope.launch {
            @Suppress("UNCHECKED_CAST")
            welcomeViewModel.nextVisible.collectLatest(VisibilityUpdater(this@WelcomeFragment, null) as suspend (Boolean) -> Unit)
        }
        // Sign up (continue) leads a new rider to the phone screen in sign-up mode, with the
        // consents and terms; log in (next) goes there in login mode, as the welcome starts.
        onboardingViewModel.isSignUp = false
        welcomeViewModel.continueEvent.observe(viewLifecycleOwner) {
            onboardingViewModel.isSignUp = true
            onboardingViewModel.navigationEvent.value = Next
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
