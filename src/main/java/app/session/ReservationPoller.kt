/*
 * Polls the server for the user's active vehicle reservation every three seconds while the scope
 * is active. Each result goes to the session manager, and each error goes to its auth error
 * handler.
 */
package app.session

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import java.util.concurrent.TimeUnit
import timber.log.Timber
import app.state.describeThrowable

class ReservationPoller(
        private val scope: CoroutineScope,
        private val repository: UserSessionManager
) {
    suspend fun poll() {
        while (scope.isActive) {
            // With no active network the fetch is skipped, but the loop still waits before it
            // checks again.
            if (repository.networkStateHolder.isActive()) {
                try {
                    repository.updateReservation(repository.remoteDataSource.getVehicleReservation())
                } catch (error: Throwable) {
                    Timber.e("Error during polling active vehicle reservation (remote): ${error.describeThrowable()}")
                    repository.authErrorHandler.handle(error)
                }
            }

            // delay is cancellable, so cancelling the scope also ends the loop here.
            delay(TimeUnit.SECONDS.toMillis(3L))
        }
    }
}
