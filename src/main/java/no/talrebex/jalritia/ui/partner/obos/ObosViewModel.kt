package no.talrebex.jalritia.ui.partner.obos

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.jalritia.state.ResourcesProvider
import app.jalritia.state.SchedulerProvider
import app.session.UserSessionManager
import app.state.SingleLiveEvent
import app.talvevex.sharedaypass.ObosPlacement
import common.BindingValue
import compat.ColorResolver
import no.talrebex.jalritia.R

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
    private var wasMember: Boolean? = null

    /** A rider who becomes a member while the panel shows has connected the membership. */
    fun onMembership(member: Boolean) {
        if (wasMember == false && member) connectResult.value = true
        wasMember = member
    }

    // What the panel's binding shows: its texts, visibilities and colours.
    val session get() = userRepository
    /** The member's OBOS day passes left to give away. */
    val entries get() = userRepository.user?.remainingObosGiveAways.orEmpty()
    /** Set on a share click: whether a day pass is left to share. */
    val entriesAvailable get() = shareDayPassRequested
    val title = MutableLiveData(BindingValue(R.string.obos_panel_loading))
    /** Follows the signed-in rider: a member is told so, with the day passes left to share. */
    val subtitle = userRepository.userStateFlowShared.map {
        BindingValue(if (it?.isObosMember() == true) R.string.obos_panel_member_title else R.string.obos_panel_join_title)
    }
    val status = userRepository.userStateFlowShared.map {
        BindingValue(R.string.obos_panel_day_passes_left, arrayOf(it?.remainingObosGiveAways.orEmpty().size))
    }
    val primaryButtonText = MutableLiveData(BindingValue(R.string.obos_panel_share))
    val secondaryButtonText = MutableLiveData(BindingValue(R.string.obos_panel_not_now))
    val primaryButtonVisible = MutableLiveData(true)
    val primaryButtonEnabled = MutableLiveData(true)
    val secondaryButtonVisible get() = showSecondaryContent
    val detailVisible get() = showPrimaryContent
    val statusVisible = userRepository.userStateFlowShared.map { it?.isObosMember() == true }
    val progressVisible = MutableLiveData(false)
    val icon get() = imageRes
    val textColor = primaryTextColorRes.map { ColorResolver.getColor(resourcesProvider.context, it) }
    val detailTextColor = secondaryTextColorRes.map { ColorResolver.getColor(resourcesProvider.context, it) }
    val primaryButtonTextColor get() = buttonTextColorRes
    val secondaryButtonTextColor get() = primaryTextColorRes
    val primaryButtonBackground get() = buttonBackgroundRes
    val secondaryButtonBackground = MutableLiveData(0)
    val statusIconTint get() = secondaryTextColorRes
    val progressTint get() = primaryTextColorRes
}
