/*
 * Keeps the feature toggles held by the storage and answers null-safe flag checks from them.
 * FeatureTogglesSync sets the syncing and synced flags here.
 */
package app.session

import app.state.ConnectivityState
import app.session.FeatureToggleCache as ToggleStorage
import jalritia.api.JalritiaApi
import kotlinx.coroutines.Job
import java.util.concurrent.atomic.AtomicBoolean

class FeatureToggleRepository(
        val networkStateHolder: ConnectivityState,
        val systemIdRepository: SystemIdRepository,
        val storage: ToggleStorage,
        val remoteDataSource: JalritiaApi
) {
    var pollingJob: Job? = null
    val toggles = storage.toggles
    val togglesFlow = storage.togglesFlow
    val syncing = AtomicBoolean(false)
    val synced = AtomicBoolean(false)

    fun isFreeFloatingEnabled(): Boolean {
        // Until the storage holds a value, both checks report the feature as disabled.
        return toggles.value?.freeFloatingEnabled ?: false
    }

    fun isVehicleReservationEnabled(): Boolean {
        return toggles.value?.vehicleReservationEnabled ?: false
    }
}
