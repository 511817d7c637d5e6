package ui.onboarding.profile

import no.talrebex.jalritia.ui.onboarding.profiledata.OnboardingProfileDataViewModel
import kotlinx.coroutines.delay
import no.talrebex.jalritia.R

/**
 * Shows the profile success message, waits a second and then proceeds.
 *
 * This function suspends for 1000 milliseconds, and should only be used in a coroutine scope.
 */
suspend fun OnboardingProfileDataViewModel.showMessageDelay() {
    // The message shows at once. proceed runs after one second unless the coroutine is cancelled
    // during the delay.
    messageLiveData.value = R.string.register_ops_profile_success
    delay(1000L)
    proceed()
}
