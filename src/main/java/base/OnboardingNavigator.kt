package base

import androidx.fragment.app.activityViewModels
import app.ui.BaseFragment
import no.talrebex.jalritia.ui.onboarding.OnboardingViewModel

/**
 * A screen of the onboarding flow, hosted by the onboarding activity, whose view model it shares.
 */
abstract class OnboardingNavigator : BaseFragment() {
    private val navigatorViewModel: OnboardingViewModel by activityViewModels()

    /** The rider is done with onboarding: the onboarding activity ends and the app goes on. */
    fun onOnboardingNavDone() {
        navigatorViewModel.completeReturningUser()
    }
}
