package app.state

import com.google.firebase.messaging.FirebaseMessaging
import no.talrebex.jalritia.model.FcmToken

/**
 * The device's push registration token from Firebase Messaging.
 */
object FcmTokenSource {
    /** Null when Firebase has no token to give. */
    suspend fun fetchToken(): FcmToken? = FirebaseMessaging.getInstance().token?.let { FcmToken(it) }
}
