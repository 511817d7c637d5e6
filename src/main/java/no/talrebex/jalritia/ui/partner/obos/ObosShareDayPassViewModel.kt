package no.talrebex.jalritia.ui.partner.obos

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.jalritia.state.SchedulerProvider
import app.session.UserSessionManager
import app.state.SingleLiveEvent
import app.talvevex.sharedaypass.EmailValidationLambda
import kotlinx.coroutines.launch
import no.talrebex.jalritia.R
import timber.log.Timber
import ui.profile.edit.FunctionObserver

/**
 * The form that shares an OBOS day pass by email: the address, the consent and the submit state.
 */
class ObosShareDayPassViewModel(
    val schedulerProvider: SchedulerProvider,
    val userRepository: UserSessionManager,
) : ViewModel() {
    /** The address typed in the form's field. */
    @JvmField val dateText = MutableLiveData<String>()
    val email get() = dateText
    val consentGiven = MutableLiveData<Boolean>()
    /** Follows the address and the consent: submitting needs a valid email address. */
    val submitEnabled = MediatorLiveData(false).apply {
        addSource(email, FunctionObserver(EmailValidationLambda(this@ObosShareDayPassViewModel, 0), 0, false))
        addSource(consentGiven, FunctionObserver(EmailValidationLambda(this@ObosShareDayPassViewModel, 1), 0, false))
    }
    @JvmField val loading = MutableLiveData(false)
    @JvmField val statusVisible = MutableLiveData(false)
    @JvmField val shareText = MutableLiveData(schedulerProvider.context.getString(R.string.obos_share_send))
    /** Sharing is possible once the address and consent allow submitting and nothing is loading. */
    @JvmField val shareEnabled = MediatorLiveData<Boolean>().apply {
        val update = { _: Any? -> value = submitEnabled.value == true && loading.value != true }
        addSource(submitEnabled, update)
        addSource(loading, update)
    }
    val dialogEvent = SingleLiveEvent<Boolean>()

    /**
     * The send button: shares one day pass with the address given. Once shared, the member's
     * passes are read again and the dialog reports it; a refusal shows the form's status text.
     */
    fun shareDayPass() {
        val address = email.value ?: return
        loading.value = true
        statusVisible.value = false
        viewModelScope.launch {
            val shared = try {
                userRepository.remoteDataSource.shareObosDayPass(address).also {
                    if (it) try { userRepository.refreshCurrentUser() } catch (e: Exception) { Timber.w(e, "Refreshing the user failed") }
                }
            } catch (e: Exception) {
                Timber.w(e, "Sharing a day pass failed")
                false
            }
            loading.value = false
            statusVisible.value = !shared
            if (shared) dialogEvent.value = true
        }
    }
}
