package session

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.session.TokenKeys
import jalritia.api.JalritiaApi
import no.talrebex.jalritia.model.FcmToken
import no.talrebex.jalritia.model.PushMessageId
import timber.log.Timber

/**
 * What the push messaging service tells the platform: the device's push token and the messages
 * that arrived.
 */
class PushRepository(private val api: JalritiaApi, private val prefsDataStore: DataStore<Preferences>) {

    suspend fun updateFcmToken(token: String) {
        try {
            if (api.hasOutstandingDebt(FcmToken(token))) {
                // Kept with its time only once the platform has it, so the stored age is the
                // registered token's.
                prefsDataStore.edit { preferences ->
                    preferences[TokenKeys.fcmToken] = token
                    preferences[TokenKeys.fcmTokenUpdatedAt] = System.currentTimeMillis()
                }
                Timber.i("FCM token successfully updated in backend.")
            } else {
                Timber.w("FCM token was NOT updated in backend.")
            }
        } catch (e: Exception) {
            Timber.w(e, "Could not update FCM token in backend")
        }
    }

    suspend fun sendAck(pushId: String) {
        try {
            api.acknowledgePush(PushMessageId(pushId))
            Timber.d("Push $pushId ack sent.")
        } catch (e: Exception) {
            Timber.w(e, "Could not send push $pushId ack")
        }
    }
}
