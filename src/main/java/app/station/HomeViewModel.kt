/*
 * Combines system metadata, connectivity, user state and trip status into one PreServiceCheck
 * snapshot held in result. Each of the four sources triggers publishState, which re-reads the
 * current value of every source and publishes a whole new snapshot instead of patching the old
 * one. Until both metadata and user are present, the no-argument PreServiceCheck is published, and
 * only the populated one sets ready to true.
 */
package app.station

import androidx.lifecycle.MediatorLiveData
import app.session.SystemMetadataRepository
import app.station.named.PreServiceCheck
import app.session.TripRepository
import app.session.UserSessionManager
import app.state.ConnectivityState

class HomeViewModel(
    private val systemRepository: SystemMetadataRepository,
    userRepository: UserSessionManager,
    tripRepository: TripRepository,
    networkStateHolder: ConnectivityState
) {
    private val metadataLive = systemRepository.metadataLive
    private val networkLive = networkStateHolder.connectedLiveData
    private val userLive = userRepository.userStateFlowShared
    private val tripLive = tripRepository.tripStatusData

    /**
     * Starts with the no-argument PreServiceCheck, so observers get a value before any source has
     * emitted.
     */
    val result = MediatorLiveData(PreServiceCheck())

    /**
     * Each lambda ignores the emitted value and recomputes from all sources; MediatorLiveData only
     * forwards source changes while result has an active observer.
     */
    init {
        result.addSource(metadataLive) { publishState() }
        result.addSource(networkLive) { publishState() }
        result.addSource(userLive) { publishState() }
        result.addSource(tripLive) { publishState() }
    }

    private fun publishState() {
        val metadata = metadataLive.value
        val user = userLive.value
        val systemIsInSeason: PreServiceCheck

        // Metadata and user are required; trip status and connectivity fall back to false when
        // still null.
        if (metadata == null || user == null) {
            systemIsInSeason = PreServiceCheck()
        } else {
            val isOnTrip = tripLive.value ?: false
            val isConnected = networkLive.value ?: false
            // The connectivity flag goes to isOpenNow, so an unknown network state is passed as
            // false.
            val systemIsInOpeningHours = systemRepository.isOpenNow(isConnected)
            systemIsInSeason = PreServiceCheck(
                ready = true,
                isOnTrip = isOnTrip,
                isSuperUser = user.superpowers,

                systemIsInSeason = metadata.inSeason,
                systemIsInOpeningHours = systemIsInOpeningHours,


                userSubscriptionIsActive = user.hasSubscription(),
                userHasRequiredPaymentMethod = !user.hasToAddPaymentMethod(),
                userHasToUpdateExpiredPaymentMethod = user.hasToUpdateExpiredPaymentMethod(),
                suspendDebtorEnabled = metadata.suspendDebtorEnabled,
                userHasUnpaidOrders = user.hasUnpaidOrders,
                userHasUnpaidInvoices = user.hasUnpaidInvoices,
                userHasLowWalletBalance = user.hasLowWalletBalance(metadata),
                userIsBlocked = user.isBlocked,
            )
        }
        // setValue must run on the main thread, where MediatorLiveData delivers its source
        // callbacks.
        result.setValue(systemIsInSeason)
    }
}
