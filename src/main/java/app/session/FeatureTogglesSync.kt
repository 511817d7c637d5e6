/*
 * Fetches the server feature toggles for the current system id and stores them. It marks the
 * repository as synced on success and clears the syncing flag afterwards, even when the request
 * fails.
 */
package app.session

import timber.log.Timber
import app.state.describeThrowable

class FeatureTogglesSync(
        private val repository: FeatureToggleRepository
) {
    suspend fun sync() {
        try {
            val toggles = repository.remoteDataSource.getFeatureToggles(repository.systemIdRepository.systemId)
            Timber.d("Server feature toggles synced")

            repository.synced.set(true)
            // Publishes the toggles to both the LiveData and the StateFlow of the storage
            repository.storage.update(toggles)
        } catch (throwable: Throwable) {
            // Failures are only logged. When the fetch itself throws, synced is never set and the
            // stored toggles stay as they were.
            Timber.e("Error during sync of feature toggles: ${throwable.describeThrowable()}")
        } finally {
            repository.syncing.set(false)
        }
    }
}
