/*
 * Builds the account deactivation screen's texts once, when the view model is created. It picks
 * DEACTIVATION or SUSPENSION from the current user's deletion request and fills every text field
 * from string resources for that type. The rest of the model is events and state for the screen.
 * Contact support sends an email address to the screen. Check again runs accountDeactivationJob on
 * this model, then reads userLiveData, so the job is expected to have refreshed that field first.
 */
package no.talrebex.jalritia.ui.profile.deactivate

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import deactivation.accountDeactivationJob
import kotlinx.coroutines.launch
import analytics.AnalyticsEventLogger
import app.state.DateTimeUtils.getDateTimeFormat
import app.state.SingleLiveEvent
import app.session.SystemMetadataRepository
import app.session.UserSessionManager
import common.BindingValue
import deactivation.DeactivationType
import deactivation.EmailAddress
import no.talrebex.jalritia.R
import no.talrebex.jalritia.model.User
import no.talrebex.jalritia.model.UserDeletionRequestSource

class AccountDeactivationViewModel(
    private val analytics: AnalyticsEventLogger,
    private val userRepository: UserSessionManager,
    private val systemRepository: SystemMetadataRepository,
) : ViewModel() {
    /**
     * The starting value is overwritten in init on every construction, so it only matters for code
     * reading the field before init finishes.
     */
    var deactivationType: DeactivationType = DeactivationType.DEACTIVATION
    val titleText = MutableLiveData<BindingValue?>()
    val messageText = MutableLiveData<BindingValue?>()
    val buttonText = MutableLiveData<BindingValue?>()
    val secondaryText = MutableLiveData<BindingValue?>()
    val actionText = MutableLiveData<BindingValue?>()
    val noteText = MutableLiveData<BindingValue?>()
    val canDeactivate = MutableLiveData(true)
    val navigateBack = SingleLiveEvent<Unit>()
    val showConfirm = SingleLiveEvent<Unit>()
    val showError = SingleLiveEvent<Unit>()
    val showDone = SingleLiveEvent<Unit>()
    val isLoading = MutableLiveData(false)
    val userLiveData = MutableLiveData<User>()
    val errorMessage = SingleLiveEvent<String>()
    val emailEvent = SingleLiveEvent<EmailAddress>()
    val onboardingEvent = SingleLiveEvent<Boolean>()
    /**
     * Exposes the same session manager passed to the constructor, for code that receives this
     * model, such as accountDeactivationJob.
     */
    val userSessionManager: UserSessionManager
        get() = userRepository

    /**
     * Writes to the system's support about the account (the fragment opens the mail app).
     */
    fun onContactClicked() {
        // When the metadata has no contact email, orEmpty keeps null out of EmailAddress.
        emailEvent.value = EmailAddress(systemRepository.metadata.contactEmail.orEmpty())
    }

    /**
     * Reads the account again (AccountDeactivationJob): once support has cancelled the deactivation,
     * onboarding goes on.
     */
    fun onCheckAgainClicked() {
        viewModelScope.launch {
            accountDeactivationJob(this@AccountDeactivationViewModel)
            // The event fires only when a user is loaded and has no deletion request left. A null
            // userLiveData value sends nothing, so the screen stays put.
            if (userLiveData.value?.let { it.userDeletionRequest == null } == true) onboardingEvent.value = true
        }
    }

    init {

        // Only a deletion request whose source is USER gives DEACTIVATION; no user, no request
        // or any other source gives SUSPENSION.
        userRepository.user?.userDeletionRequest.also {
            if (it?.source == UserDeletionRequestSource.USER) {
                deactivationType = DeactivationType.DEACTIVATION
            } else {
                deactivationType = DeactivationType.SUSPENSION
            }
        }.also {
            // The second also receives the same deletion request as the first, so `it` below is
            // still that request, possibly null. The branch follows the type chosen just above.
            when (deactivationType) {
                DeactivationType.DEACTIVATION -> {
                    titleText.setValue(BindingValue(R.string.profile_deactivation_deactivate_title))
                    val dateFormat = getDateTimeFormat()
                    // The date is formatted with the app's date-time format. A request without
                    // requestedAt, or no request at all, shows "?" in the message.
                    messageText.setValue(
                        BindingValue(
                            R.string.profile_deactivation_deactivate_message,
                            arrayOf(it?.requestedAt?.let { date -> dateFormat.format(date) } ?: "?")
                        )
                    )
                    buttonText.setValue(BindingValue(R.string.profile_deactivation_deactivate_button_action))
                    secondaryText.setValue(BindingValue(R.string.profile_deactivation_deactivate_button_info))
                    actionText.setValue(BindingValue(R.string.profile_deactivation_deactivate_action))
                    noteText.setValue(BindingValue(R.string.profile_deactivation_deactivate_note))
                }
                DeactivationType.SUSPENSION -> {
                    titleText.setValue(BindingValue(R.string.profile_deactivation_suspend_title))
                    messageText.setValue(BindingValue(R.string.profile_deactivation_suspend_message))
                    buttonText.setValue(BindingValue(R.string.profile_deactivation_suspend_button_action))
                    secondaryText.setValue(BindingValue(R.string.profile_deactivation_deactivate_button_info))
                    actionText.setValue(BindingValue(R.string.profile_deactivation_suspend_action))
                    // Suspension has no note of its own, so the note field gets the spacer
                    // resource.
                    noteText.setValue(BindingValue(R.string.document_spacer))
                }
            }


        }
    }


}
