package session

import jalritia.api.JalritiaApi
import no.talrebex.jalritia.model.FcmToken
import no.talrebex.jalritia.model.PushMessageId
import timber.log.Timber

/**
 * What the push messaging service tells the platform: the device's push token and the messages
 * that arrived.
 */
class PushRepository(private val api: JalritiaApi) {

    suspend fun updateFcmToken(token: String) {
        try {
            if (api.hasOutstandingDebt(FcmToken(token))) {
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
