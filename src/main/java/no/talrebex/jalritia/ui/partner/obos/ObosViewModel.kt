package no.talrebex.jalritia.ui.partner.obos

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.jalritia.state.ResourcesProvider
import app.jalritia.state.SchedulerProvider
import app.session.UserSessionManager
import app.state.SingleLiveEvent
import app.talvevex.sharedaypass.ObosPlacement

/**
 * The OBOS partner screen: its colours and picture for the placement, and the requests to share a
 * day pass or to connect the membership.
 */
class ObosViewModel(
    schedulerProvider: SchedulerProvider,
    val userRepository: UserSessionManager,
) : ViewModel() {
    val resourcesProvider = ResourcesProvider(schedulerProvider.context)
    var placement = ObosPlacement.CARD
    val backgroundColor = MutableLiveData<Int>()
    val secondaryColor = MutableLiveData<Int>()
    val imageRes = MutableLiveData<Int>()
    val primaryTextColorRes = MutableLiveData<Int>()
    val secondaryTextColorRes = MutableLiveData<Int>()
    val buttonTextColorRes = MutableLiveData<Int>()
    val buttonBackgroundRes = MutableLiveData<Int>()
    val showPrimaryContent = MutableLiveData(false)
    val showSecondaryContent = MutableLiveData(false)
    val shareDayPassRequested = SingleLiveEvent<Boolean>()
    val connectResult = SingleLiveEvent<Boolean>()
}
