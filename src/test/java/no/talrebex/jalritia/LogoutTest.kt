package no.talrebex.jalritia

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** App.logout against the stand-in: the session, the token and the sync state go. */
@RunWith(RobolectricTestRunner::class)
class LogoutTest : StartApp() {
    @Test
    fun logoutClearsTheSessionAndSendsTheRiderToOnboarding() {
        pickSystem("testby")
        signIn("+4799999999")
        runBlocking { app.synchroniser.sync() }

        app.logout("test")

        await { if (app.authRepository.isLoggedIn()) null else true }
        assertEquals("", runBlocking { graph.authStateProvider2.get().data.first().profileInfo.mobile })
        assertFalse(app.synchroniser.isInitialSyncDone.get())
        assertEquals(no.talrebex.jalritia.ui.onboarding.OnboardingActivity::class.java.name, launch().component!!.className)
    }
}
