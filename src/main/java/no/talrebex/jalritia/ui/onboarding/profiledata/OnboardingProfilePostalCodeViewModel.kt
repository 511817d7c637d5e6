package no.talrebex.jalritia.ui.onboarding.profiledata

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.session.UserSessionManager
import ui.onboarding.profile.PostalCodeInputUpdate

/**
 * The postal code step: valid once something other than blanks is typed.
 */
class OnboardingProfilePostalCodeViewModel(
    userRepository: UserSessionManager,
) : ViewModel() {

    @JvmField
    val postalCode = MutableLiveData(userRepository.user?.postalCode.orEmpty())

    val inputUpdate = postalCode.map { PostalCodeInputUpdate(!it.isNullOrBlank(), it.orEmpty().trim()) }
}
