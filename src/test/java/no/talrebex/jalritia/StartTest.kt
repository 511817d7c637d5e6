package no.talrebex.jalritia

import app.map.MapFragment
import no.talrebex.jalritia.ui.main.MainActivity
import no.talrebex.jalritia.ui.onboarding.OnboardingActivity
import no.talrebex.jalritia.ui.profile.ProfileActivity
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The README's start: App and the launcher through the real graph against the backend stand-in;
 * the stored session picks the next screen. The new rider's first screen is saved as
 * target/start/first-screen.png and .txt, the signed-in rider's as main-screen.png and .txt.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest : StartApp() {
    @Test
    fun newRiderIsSentToOnboarding() {
        pickSystem("testby")
        inApp { app.synchroniser.sync() }
        val intent = launch()
        assertEquals(OnboardingActivity::class.java.name, intent.component!!.className)
        show(follow(intent), "first-screen")
    }

    @Test
    fun signedInRiderIsSentToTheMainScreen() {
        pickSystem("testby")
        signIn("+4799999999")
        val intent = launch()
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        val activity = follow(intent) as MainActivity
        val navHost = activity.supportFragmentManager.primaryNavigationFragment!!
        val map = await { navHost.childFragmentManager.fragments.firstOrNull() as? MapFragment }
        await { map.pointAnnotationManager?.annotations?.takeIf { it.isNotEmpty() } }
        show(activity, "main-screen")
    }

    @Test
    fun mainScreenMenuOpensTheProfile() {
        pickSystem("testby")
        signIn("+4799999999")
        val activity = follow(launch())
        activity.tap(app.getString(R.string.main_menu_profile))
        assertEquals(ProfileActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
