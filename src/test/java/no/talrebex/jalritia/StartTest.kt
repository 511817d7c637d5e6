package no.talrebex.jalritia

import no.talrebex.jalritia.ui.main.MainActivity
import no.talrebex.jalritia.ui.onboarding.OnboardingActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** App and the launcher through the real graph: the stored session picks the next screen. */
@RunWith(RobolectricTestRunner::class)
class StartTest : StartApp() {
    @Test
    fun newRiderIsSentToOnboarding() {
        assertEquals(OnboardingActivity::class.java.name, launch().component!!.className)
    }

    @Test
    fun signedInRiderIsSentToTheMainScreen() {
        pickSystem("testby")
        signIn("+4799999999")
        assertEquals(MainActivity::class.java.name, launch().component!!.className)
    }
}
