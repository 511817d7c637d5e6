package app.session

import androidx.datastore.preferences.core.MutablePreferences

// Removes the stored token keys from the preferences being edited
class ExpiredKeyCleaner : suspend (MutablePreferences) -> Unit {

    /**
     * Removing a key that is absent does nothing. Both removals land in the same edit.
     */
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences.remove(TokenKeys.fcmToken)
        preferences.remove(TokenKeys.fcmTokenUpdatedAt)
    }
}
