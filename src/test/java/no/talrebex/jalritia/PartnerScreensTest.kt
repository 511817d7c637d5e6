package no.talrebex.jalritia

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.talvevex.sharedaypass.ObosScreenFragment
import kotlinx.coroutines.runBlocking
import no.talrebex.jalritia.model.MemberGender
import no.talrebex.jalritia.ui.onboarding.OnboardingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The partner screens through the running app against the stand-in: the OBOS panel of the
 * onboarding profile steps, and the day pass it shares.
 */
@RunWith(RobolectricTestRunner::class)
class PartnerScreensTest : StartApp() {
    companion object {
        private var riders = 0
    }

    /** A rider of their own for each test (a phone gets only a few codes in ten minutes). */
    private val phone = "+477" + (1000000 + riders++)

    /**
     * A rider of a system that has OBOS as a partner, who has given the rest of the profile: the
     * onboarding profile steps (where the SMS code step goes next) come to the OBOS panel.
     */
    private fun obosPanel(): Pair<FragmentActivity, Fragment> {
        backend.addPartner("testby", "OBOS", "OBOS")
        pickSystem("testby")
        backend.addUser(phone, "testby")
        signIn(phone)
        runBlocking {
            app.synchroniser.sync()
            val user = app.userRepository.user!!
            app.userRepository.setUserAndPersist(user.copy(name = "Ola Nordmann", email = "ola@testby.example",
                yearOfBirth = "1990", gender = MemberGender.MALE, postalCode = "0150"))
        }
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.onboardingNavHost) as NavHostFragment
        navHost.navController.navigate(R.id.profileDataFragment)
        val profile = await { navHost.childFragmentManager.primaryNavigationFragment }
        val panel = await { profile.childFragmentManager.fragments.firstOrNull { it is ObosScreenFragment }?.takeIf { it.view != null } }
        return activity to panel
    }

    private fun shown(view: View) = await { texts(view).takeIf { it.isNotEmpty() } }

    @Test
    fun obosPanelShowsItsTexts() {
        val (activity, panel) = obosPanel()

        val texts = shown(panel.requireView())
        assertEquals(listOf(app.getString(R.string.obos_panel_join_title), app.getString(R.string.obos_panel_detail),
            app.getString(R.string.obos_panel_share)), texts)
        show(activity, "obos-panel")
    }

    @Test
    fun aMemberSharesADayPassToAValidAddress() {
        val (activity, panel) = obosPanel()
        // OBOS tells the backend the rider is a member; the app reads the rider again.
        backend.makeObosMember(phone, 2)
        runBlocking { app.userRepository.refreshCurrentUser() }
        val texts = await { texts(panel.requireView()).takeIf { app.getString(R.string.obos_panel_member_title) in it } }
        assertTrue(app.getString(R.string.obos_panel_day_passes_left, 2) in texts)

        panel.requireView().withText(app.getString(R.string.obos_panel_share)).performClick()

        val dialog = await { panel.parentFragmentManager.findFragmentByTag("OBOS_SHARE_DAY_PASS_DIALOG") as DialogFragment? }
        val form = await { dialog.dialog?.takeIf { it.isShowing } }.window!!.decorView
        val share = form.withText(app.getString(R.string.obos_share_send)) as Button
        val email = form.all().filterIsInstance<EditText>().single()
        assertEquals(app.getString(R.string.obos_share_email_hint), email.hint.toString())
        assertFalse(share.isEnabled)
        email.setText("ola@")
        ShadowLooper.idleMainLooper()
        assertFalse(share.isEnabled)
        email.setText("kari@testby.example")
        ShadowLooper.idleMainLooper()
        assertTrue(share.isEnabled)
        show(activity, "obos-share-day-pass")
    }

    @Test
    fun aMemberWithNoDayPassLeftGetsNoShareForm() {
        val (_, panel) = obosPanel()
        backend.makeObosMember(phone, 0)
        runBlocking { app.userRepository.refreshCurrentUser() }
        await { texts(panel.requireView()).takeIf { app.getString(R.string.obos_panel_day_passes_left, 0) in it } }

        panel.requireView().withText(app.getString(R.string.obos_panel_share)).performClick()
        ShadowLooper.idleMainLooper()

        assertNull(panel.parentFragmentManager.findFragmentByTag("OBOS_SHARE_DAY_PASS_DIALOG"))
    }

    @Test
    fun aRiderWhoIsNoMemberGetsNoShareForm() {
        val (_, panel) = obosPanel()
        shown(panel.requireView())

        panel.requireView().withText(app.getString(R.string.obos_panel_share)).performClick()
        ShadowLooper.idleMainLooper()

        assertNull(panel.parentFragmentManager.findFragmentByTag("OBOS_SHARE_DAY_PASS_DIALOG"))
    }

    private fun View.all(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).all() } } ?: emptyList())

    private fun View.withText(text: String): TextView = all().filterIsInstance<TextView>().single { it.text.toString() == text }
}
