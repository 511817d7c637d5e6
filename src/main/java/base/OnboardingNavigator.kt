package base

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import no.talrebex.jalritia.ui.onboarding.OnboardingViewModel

/**
 * A screen of the onboarding flow, hosted by the onboarding activity, whose view model it shares.
 */
abstract class OnboardingNavigator : Fragment() {
    private val navigatorViewModel: OnboardingViewModel by activityViewModels()

    /** The rider is done with onboarding: the onboarding activity ends and the app goes on. */
    fun onOnboardingNavDone() {
        navigatorViewModel.completeReturningUser()
    }

    /** Back to the screen before, as the back button does. */
    fun navigateBack() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
