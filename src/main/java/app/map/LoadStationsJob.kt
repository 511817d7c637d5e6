/*
 * Syncs the current user, returning at once while another run holds the shared isDebouncing flag.
 */
package app.map

import no.talrebex.jalritia.ui.map.MapViewModel

class LoadStationsJob(
    val viewModel: MapViewModel,
) {
    suspend fun run() {
        if (!viewModel.isDebouncing.compareAndSet(false, true)) return
        try {
            viewModel.userRepository.syncCurrentUser()
        } finally {
            viewModel.isDebouncing.set(false)
        }
    }
}
