package no.talrebex.jalritia.ui.onboarding.profiledata

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.session.UserSessionManager
import ui.onboarding.profile.NameInputUpdate

/**
 * The name step: first and last name, valid once both are filled in; the user's name is both,
 * separated by a space.
 */
class OnboardingProfileNameViewModel(
    userRepository: UserSessionManager,
) : ViewModel() {

    @JvmField
    val firstName = MutableLiveData(userRepository.user?.name?.substringBefore(' ').orEmpty())
    @JvmField
    val lastName = MutableLiveData(userRepository.user?.name?.substringAfter(' ', "").orEmpty())

    val inputUpdate = MediatorLiveData<NameInputUpdate>()

    init {
        inputUpdate.addSource(firstName) { updateInput() }
        inputUpdate.addSource(lastName) { updateInput() }
    }

    private fun updateInput() {
        val first = firstName.value.orEmpty().trim()
        val last = lastName.value.orEmpty().trim()
        inputUpdate.value = NameInputUpdate(first.isNotEmpty() && last.isNotEmpty(), "$first $last")
    }
}
