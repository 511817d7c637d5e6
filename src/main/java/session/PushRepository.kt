package session

import app.session.UserSessionManager
import jalritia.api.JalritiaApi
import no.talrebex.jalritia.model.FcmToken
import no.talrebex.jalritia.model.PushMessageId
import timber.log.Timber

/**
 * What the push messaging service tells the platform: the device's push token and the messages
 * that arrived.
 */
class PushRepository(private val api: JalritiaApi, private val userSessionManager: UserSessionManager) {

    /**
     * Registers the token with the platform; the session keeps it with its time once the
     * platform has it.
     */
    suspend fun updateFcmToken(token: String) = userSessionManager.updateFcmTokenInBackend(FcmToken(token))

    suspend fun sendAck(pushId: String) {
        try {
            api.acknowledgePush(PushMessageId(pushId))
            Timber.d("Push $pushId ack sent.")
        } catch (e: Exception) {
            Timber.w(e, "Could not send push $pushId ack")
        }
    }
}
