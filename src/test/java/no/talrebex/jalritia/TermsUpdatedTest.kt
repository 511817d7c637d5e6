/*
 * Checks that a signed-in rider whose terms change is sent from the main screen to the onboarding
 * activity's updated-terms screen. It also checks that Accept waits for the required boxes and
 * that agreeing is stored on the server. The order matters: sign in, change the terms, sync, then
 * launch.
 */
package no.talrebex.jalritia

import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.runBlocking
import no.talrebex.jalritia.ui.onboarding.OnboardingActivity
import no.talrebex.jalritia.ui.terms.TermsUpdatedFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Updated terms: the main screen opens them for a rider who has not agreed, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class TermsUpdatedTest : StartApp() {
    @Test
    fun theMainScreenAsksToAcceptUpdatedTermsAndTheServerKeepsThem() {
        val phone = "+4741000001"
        pickSystem("testby")
        backend.addRider(phone, "testby", "Kari Nordmann")
        signIn(phone)
        backend.updateTerms("testby")
        // The sync inside the app brings in the changed terms before the main screen starts.
        inApp { app.synchroniser.sync() }
        follow(launch())
        // The main screen starts OnboardingActivity; the intent is caught from the shadow
        // application and then followed to build that activity.
        val opened = await { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == OnboardingActivity::class.java.name } }
        val activity = follow(opened) as FragmentActivity
        val host = activity.supportFragmentManager.findFragmentById(R.id.onboardingNavHost) as NavHostFragment
        val screen = await { host.childFragmentManager.primaryNavigationFragment as? TermsUpdatedFragment }
        val binding = await { screen.binding }
        await { binding.firstCheckBox.takeIf { it.isShown } }
        show(activity, "terms-updated")

        // The terms are required: Accept waits for them.
        assertFalse(binding.acceptButton.isEnabled)
        // Only the first and fourth boxes are ticked before Accept is tapped.
        tap(binding.firstCheckBox)
        tap(binding.fourthCheckBox)
        tap(binding.acceptButton)

        // The activity finishing is taken as the sign that the acceptance went through.
        await { activity.isFinishing.takeIf { it } }
        // Read back from the server through the API; !! fails the test if no user is returned.
        val user = runBlocking { graph.jalritiaApiProvider.get().getCurrentUser() }!!
        assertTrue(user.agreedToTerms && user.agreedToSendDataToThirdParties)
    }
}
