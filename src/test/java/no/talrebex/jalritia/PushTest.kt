/*
 * Checks that a new device token ends up stored under TokenKeys.fcmToken in the session store, and
 * only for a signed-in rider. The token can reach the app in two ways: handed to the messaging
 * service, or fetched as the main screen starts. Every test stores the system first with
 * pickSystem. The third test sets FirebaseMessaging's token and clears it in finally.
 */
package no.talrebex.jalritia

import app.session.TokenKeys
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The messaging service's new token, through the graph App built, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class PushTest : StartApp() {
    /**
     * Reads the store's current preferences in the app's scope, giving null when no token was
     * written.
     */
    private fun storedToken() = inApp { graph.provideAuthStateProvider.get().data.first()[TokenKeys.fcmToken] }

    @Test
    fun newTokenIsRegisteredWithTheServerAndStored() {
        pickSystem("testby")
        signIn("+4799999999")
        val service = Robolectric.buildService(UrbanFirebaseMessagingService::class.java).create().get()

        service.onNewToken("token-1234")

        // The write follows onNewToken asynchronously, so await polls until a token appears.
        assertEquals("token-1234", await { storedToken() })
    }

    @Test
    fun newTokenIsNotKeptWhenSignedOut() {
        pickSystem("testby")
        val service = Robolectric.buildService(UrbanFirebaseMessagingService::class.java).create().get()

        service.onNewToken("token-1234")

        assertNull(storedToken())
    }

    @Test
    fun mainScreenHandsTheDevicesTokenToTheServerAtItsStart() {
        pickSystem("testby")
        signIn("+4799999999")
        FirebaseMessaging.getInstance().setToken("token-5678")
        try {
            follow(launch())

            assertEquals("token-5678", await { storedToken() })
        } finally {
            FirebaseMessaging.getInstance().setToken(null)
        }
    }
}
