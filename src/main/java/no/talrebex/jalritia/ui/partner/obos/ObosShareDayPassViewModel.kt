package no.talrebex.jalritia.ui.partner.obos

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.jalritia.state.SchedulerProvider
import app.session.UserSessionManager
import app.state.SingleLiveEvent

/**
 * The form that shares an OBOS day pass by email: the address, the consent and the submit state.
 */
class ObosShareDayPassViewModel(
    val schedulerProvider: SchedulerProvider,
    val userRepository: UserSessionManager,
) : ViewModel() {
    val email = MutableLiveData<String>()
    val consentGiven = MutableLiveData<Boolean>()
    val submitEnabled = MutableLiveData(false)
    @JvmField val loading = MutableLiveData(false)
    @JvmField val statusVisible = MutableLiveData(false)
    @JvmField val shareText = MutableLiveData<String>()
    @JvmField val dateText = MutableLiveData<String>()
    /** Sharing is possible once the address and consent allow submitting and nothing is loading. */
    @JvmField val shareEnabled = MediatorLiveData<Boolean>().apply {
        val update = { _: Any? -> value = submitEnabled.value == true && loading.value != true }
        addSource(submitEnabled, update)
        addSource(loading, update)
    }
    val dialogEvent = SingleLiveEvent<Boolean>()
}
