/*
 * Shows the email step of profile onboarding. Its own fragment-scoped
 * OnboardingProfileEmailViewModel holds the typed address and emits emailInputUpdate values. Each
 * of these is forwarded to the activity-scoped OnboardingProfileDataViewModel that the parent
 * fragment shares. embeddedWebPages supplies the link for the privacy text, and clearEmailInput
 * lets other code reset the typed address.
 */
package ui.onboarding.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.ui.binding.OnboardingProfileEmailBinding
import app.viewmodel.ViewModelFactory as URLMapper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import no.talrebex.jalritia.R
import no.talrebex.jalritia.ui.onboarding.profiledata.OnboardingProfileDataViewModel
import no.talrebex.jalritia.ui.onboarding.profiledata.OnboardingProfileEmailViewModel

/**
 * A fragment for manual entry of the user's email address. Uses
 * [OnboardingProfileEmailViewModel] to manage the input and validation of the email address.
 * Appears within [OnboardingProfileDataFragment].
 */
@AndroidEntryPoint
class OnboardingProfileEmailFragment : OnboardingBaseStepFragment(), EmailClearListener {

    /**
     * Scoped to this fragment, so the typed input is discarded when the parent replaces this step.
     */
    private val emailViewModel by viewModels<OnboardingProfileEmailViewModel>()
    private val profileDataViewModel by activityViewModels<OnboardingProfileDataViewModel>()
    private var binding: OnboardingProfileEmailBinding? = null

    @Inject
    lateinit var embeddedWebPages: URLMapper

    /**
     * Injects embeddedWebPages from the app's graph, as HiltFragment.inject does the phone screen's.
     */
    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        // The casts throw if the application or its component is of another type.
        val application = context.applicationContext as no.talrebex.jalritia.App
        embeddedWebPages = (application.generatedComponent() as app.jalritia.state.AppComponent).viewModelFactory.get()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = OnboardingProfileEmailBinding.inflate(inflater, container, false).also {
            it.viewModel = emailViewModel
            it.lifecycleOwner = viewLifecycleOwner
        }

        return binding?.root!!
    }

    override fun clearEmailInput() {
        emailViewModel.email.value = ""
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to the view's lifecycle, so updates are forwarded only while the view is active,
        // and the observer goes away with the view.
        emailViewModel.emailInputUpdate.observe(viewLifecycleOwner, ::updateEmailUpdateInput)

        // The privacy text gets a string resource and the entry that embeddedWebPages returns for
        // the given path.
        binding?.privacyBlurb?.bind(
            R.string.register_ops_terms_privacy,
            embeddedWebPages["/privacy-policy"]
        )
    }

    /**
     * Passes the given [emailUpdate] on to [OnboardingProfileDataViewModel].
     */
    private fun updateEmailUpdateInput(emailUpdate: EmailInputUpdate) {
        profileDataViewModel.onInputUpdated(emailUpdate)
    }
}
