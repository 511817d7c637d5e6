package no.talrebex.jalritia

import com.bugfender.sdk.Bugfender

/**
 * Brings the session kept on the device back into memory as App is created: the rider's API
 * token, the system's metadata, the user and the trip under way. The logs carry the user's id,
 * as resetSession sets it back to "-".
 */
object SessionRestore {
    suspend fun restore(app: App) {
        app.authRepository.getApiToken()
        app.sessionStore.refreshMetadata()
        app.userRepository.loadUser()
        app.bikeRepository.refreshTrip()
        app.userRepository.user?.let { user -> Bugfender.setDeviceString("UserID", user.id.value) }
    }
}
