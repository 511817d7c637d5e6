/*
 * Birth-year step screen: its layout's data binding is bound to a fragment-scoped step view model.
 * Each input update that view model emits is handed on to the activity-scoped profile data view
 * model.
 */
package ui.onboarding.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.ui.binding.OnboardingBirthDateBinding
import no.talrebex.jalritia.R
import no.talrebex.jalritia.ui.onboarding.profiledata.OnboardingProfileDataViewModel
import no.talrebex.jalritia.ui.onboarding.profiledata.OnboardingProfileBirthDateViewModel

/**
 * Asks for the year of birth. Appears within [OnboardingProfileDataFragment], which gets each input update.
 */
class OnboardingProfileBirthYearFragment : OnboardingBaseStepFragment() {

    private val stepViewModel by viewModels<OnboardingProfileBirthDateViewModel>()
    private val profileDataViewModel by activityViewModels<OnboardingProfileDataViewModel>()
    private var binding: OnboardingBirthDateBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = OnboardingBirthDateBinding(inflater.inflate(R.layout.fragment_onboarding_profile_data_birth_year, container, false)).also {
            it.viewModel = stepViewModel
            // Without a lifecycle owner, the layout's LiveData expressions would not update the
            // views.
            it.lifecycleOwner = viewLifecycleOwner
        }
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle, so a recreated view registers anew without leaving a stale
        // observer behind.
        stepViewModel.inputUpdate.observe(viewLifecycleOwner) { profileDataViewModel.onInputUpdated(it) }
    }

    override fun onDestroyView() {
        // Released so that the fragment, when kept without its view, holds no destroyed views.
        binding = null
        super.onDestroyView()
    }
}
