package no.talrebex.jalritia.ui.onboarding.profiledata

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.session.SystemMetadataRepository
import app.session.UserSessionManager
import ui.onboarding.profile.EmailInputUpdate
import ui.onboarding.profile.InputValidationFunction

/**
 * The email step: the address, and the choices to receive messages from the app (first box) and
 * from partners (second box), which are enabled only for a valid address. Each change is checked
 * by InputValidationFunction and ends up in emailInputUpdate.
 */
class OnboardingProfileEmailViewModel(
    systemMetadataRepository: SystemMetadataRepository,
    private val userRepository: UserSessionManager,
) : ViewModel() {

    @JvmField
    val email = MutableLiveData(userRepository.user?.email.orEmpty())
    @JvmField
    val emailLabelVisible = email.map { !it.isNullOrEmpty() }

    val appMessagesEnabled = MutableLiveData(false)
    val appMessagesChecked = MutableLiveData(userRepository.user?.agreedToReceiveEmail ?: false)
    val partnerMessagesEnabled = MutableLiveData(false)
    val partnerMessagesChecked = MutableLiveData(userRepository.user?.agreedToReceiveExternalPromotions ?: false)

    @JvmField
    val firstCheckBoxEnabled = appMessagesEnabled
    @JvmField
    val firstCheckBoxChecked = appMessagesChecked
    @JvmField
    val secondCheckBoxEnabled = partnerMessagesEnabled
    @JvmField
    val secondCheckBoxChecked = partnerMessagesChecked

    val emailInputUpdate = MediatorLiveData<EmailInputUpdate>()

    init {
        InputValidationFunction(this, 0).let { check -> emailInputUpdate.addSource(email) { check(it) } }
        InputValidationFunction(this, 1).let { check -> emailInputUpdate.addSource(appMessagesChecked) { check(it) } }
        InputValidationFunction(this, 2).let { check -> emailInputUpdate.addSource(partnerMessagesChecked) { check(it) } }
    }

    /**
     * The typed address differs from the one the user has (or the user has none).
     */
    fun isNewOrUpdatedEmailAddress(): Boolean =
        email.value.orEmpty().trim() != userRepository.user?.email.orEmpty()
}
