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
    private val systemMetadataRepository: SystemMetadataRepository,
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
        emailInputUpdate.addSource(email, InputValidationFunction(this, 0))
        emailInputUpdate.addSource(appMessagesChecked, InputValidationFunction(this, 1))
        emailInputUpdate.addSource(partnerMessagesChecked, InputValidationFunction(this, 2))
    }

    /**
     * The typed address differs from the one the user has (or the user has none).
     */
    fun isNewOrUpdatedEmailAddress(): Boolean =
        email.value.orEmpty().trim() != userRepository.user?.email.orEmpty()
}
