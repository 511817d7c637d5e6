/*
 * Signs a rider in, syncs the app, stores a push token with its update time, then opens Profile
 * from the main screen and confirms the logout dialog. Afterwards OnboardingActivity must have
 * been started, the app must be logged out with an empty stored mobile number, the initial sync
 * flag must be reset, and neither token key may remain.
 */
package no.talrebex.jalritia

import androidx.appcompat.app.AlertDialog
import androidx.datastore.preferences.core.edit
import app.session.TokenKeys
import kotlinx.coroutines.flow.first
import no.talrebex.jalritia.ui.onboarding.OnboardingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Log out from the profile, against the stand-in: the session, the token and the push keys go. */
@RunWith(RobolectricTestRunner::class)
class LogoutTest : StartApp() {
    @Test
    fun logoutClearsTheSessionAndSendsTheRiderToOnboarding() {
        pickSystem("testby")
        signIn("+4799999999")
        // Syncing first means a false isInitialSyncDone after logout shows that logging out reset
        // it.
        inApp { app.synchroniser.sync() }
        // This device's push token, as the app keeps it.
        inApp { app.userRepository.prefsDataStore.edit { it[TokenKeys.fcmToken] = "token-1"; it[TokenKeys.fcmTokenUpdatedAt] = 1L } }
        val main = follow(launch())
        main.tap(app.getString(R.string.main_menu_profile))
        val profile = follow(shadowOf(app).nextStartedActivity)

        profile.tap(app.getString(R.string.profile_logout_title))
        val dialog = await { ShadowDialog.getLatestDialog() as? AlertDialog }
        tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE))

        assertEquals(OnboardingActivity::class.java.name, await { shadowOf(app).nextStartedActivity }.component!!.className)
        // The block yields null while still logged in and true once logged out.
        await { if (app.authRepository.isLoggedIn()) null else true }
        assertEquals("", inApp { graph.authStateProvider2.get().data.first().profileInfo.mobile })
        assertFalse(app.synchroniser.isInitialSyncDone.get())
        // Waits until the update time is gone; the token must then be gone as well.
        val keys = await { inApp { app.userRepository.prefsDataStore.data.first() }.takeIf { it[TokenKeys.fcmTokenUpdatedAt] == null } }
        assertNull(keys[TokenKeys.fcmToken])
    }
}
