/*
 * Robolectric test that picks a system, signs in and runs one sync inside the app. It then checks
 * that the synchroniser marked the initial sync done and that the system metadata, the first
 * station and the signed-in user's mobile number were stored.
 */
package no.talrebex.jalritia

import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's sync over HTTP against the backend stand-in, through the graph App built. */
@RunWith(RobolectricTestRunner::class)
class BackendApiTest : StartApp() {
    @Test
    fun syncStoresTheSystemItsStationsAndTheSignedInUser() {
        pickSystem("testby")
        signIn("+4799999999")

        inApp { app.synchroniser.sync() }

        assertTrue(app.synchroniser.isInitialSyncDone.get())
        assertEquals("Testby", inApp { graph.systemMetadataDataStoreProvider.get().data.first() }.cityName)
        assertEquals("Jernbanetorget", await { graph.stationRepositoryProvider.get().stations.value?.firstOrNull() }.title)
        assertEquals("+4799999999", inApp { graph.authStateProvider2.get().data.first() }.profileInfo.mobile)
    }
}
