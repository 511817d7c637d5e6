/*
 * Postal-code step screen: its layout is data bound to a step view model that belongs to this
 * fragment. Each input update that view model emits goes straight to the activity-scoped profile
 * data view model.
 */
package ui.onboarding.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.ui.binding.OnboardingProfilePostalCodeBindingImpl
import no.talrebex.jalritia.R
import no.talrebex.jalritia.ui.onboarding.profiledata.OnboardingProfileDataViewModel
import no.talrebex.jalritia.ui.onboarding.profiledata.OnboardingProfilePostalCodeViewModel

/**
 * Asks for the postal code. Appears within [OnboardingProfileDataFragment], which gets each input update.
 */
class OnboardingProfilePostalCodeFragment : OnboardingBaseStepFragment() {

    private val stepViewModel by viewModels<OnboardingProfilePostalCodeViewModel>()
    private val profileDataViewModel by activityViewModels<OnboardingProfileDataViewModel>()
    private var binding: OnboardingProfilePostalCodeBindingImpl? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = OnboardingProfilePostalCodeBindingImpl(inflater.inflate(R.layout.fragment_onboarding_profile_data_postal_code, container, false)).also {
            it.mViewModel = stepViewModel
            // Setting the lifecycle owner makes the binding observe the view model's LiveData and
            // refresh the views.
            it.lifecycleOwner = viewLifecycleOwner
        }
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to the view lifecycle, so observing ends with the view and a recreated view
        // registers one fresh observer.
        stepViewModel.inputUpdate.observe(viewLifecycleOwner) { profileDataViewModel.onInputUpdated(it) }
    }

    override fun onDestroyView() {
        // Set to null so the fragment does not hold on to views that were destroyed.
        binding = null
        super.onDestroyView()
    }
}
