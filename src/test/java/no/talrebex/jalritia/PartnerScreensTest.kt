package no.talrebex.jalritia

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.belnovio.BelnoVioCardFragment
import app.belnovio.MILAN_ATM_DIALOG_FRAGMENT_TAG
import app.talvevex.sharedaypass.ObosScreenFragment
import dialog.MilanAtmDialogFragment
import kotlinx.coroutines.runBlocking
import no.talrebex.jalritia.model.BelnoVioCard
import no.talrebex.jalritia.model.MemberGender
import no.talrebex.jalritia.ui.profile.ProfileActivity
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
 * onboarding profile steps, the day pass it shares, and the partner transit card screen.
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

    /**
     * The partner transit card screen over the rider's profile, for a rider of their own (no
     * screen in the code opens it yet).
     */
    private fun cardScreen(): Pair<FragmentActivity, BelnoVioCardFragment> {
        pickSystem("testby")
        backend.addUser(phone, "testby")
        signIn(phone)
        val activity = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        val screen = BelnoVioCardFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).addToBackStack(null).commit()
        await { screen.binding }
        return activity to screen
    }

    /** Types the card's numbers into the screen's fields. */
    private fun BelnoVioCardFragment.enter(id: String, serial: String, fiscalCode: String) {
        binding!!.cardPanel.idNumberEdit.setText(id)
        binding!!.cardPanel.serialNumberEdit.setText(serial)
        binding!!.cardPanel.fiscalCodeEdit.setText(fiscalCode)
        ShadowLooper.idleMainLooper()
    }

    private fun serverCards() = runBlocking { graph.jalritiaApiProvider.get().getCurrentUser() }!!.partnerAccounts

    @Test
    fun aTransitCardIsAddedAndRemovedOnItsScreen() {
        val (activity, screen) = cardScreen()
        val button = screen.binding!!.actionButton
        assertEquals(app.getString(R.string.belnovio_card_add), button.text.toString())
        assertFalse(button.isEnabled)

        // The fiscal code is kept in capitals, however it is typed.
        screen.enter("4711", "SN-0042", "rssmra80a01h501u")
        assertTrue(button.isEnabled)
        button.performClick()

        await { button.text.toString().takeIf { it == app.getString(R.string.belnovio_card_remove) } }
        assertEquals("SN-0042", screen.binding!!.titleText.text.toString())
        assertFalse(screen.binding!!.cardPanel.root.isShown)
        assertEquals(listOf("SN-0042"), serverCards().map { (it as BelnoVioCard).serialNumber })
        show(activity, "partner-card")

        assertTrue(button.isEnabled)
        button.performClick()

        await { button.text.toString().takeIf { it == app.getString(R.string.belnovio_card_add) } }
        assertTrue(screen.binding!!.cardPanel.root.isShown)
        assertTrue(serverCards().isEmpty())
    }

    @Test
    fun aTransitCardNeedsEachOfItsNumbers() {
        val (_, screen) = cardScreen()
        val button = screen.binding!!.actionButton

        screen.enter("", "SN-0042", "RSSMRA80A01H501U")
        assertFalse(button.isEnabled)
        screen.enter("4711", " ", "RSSMRA80A01H501U")
        assertFalse(button.isEnabled)
        screen.enter("4711", "SN-0042", "")
        assertFalse(button.isEnabled)
        screen.enter("4711", "SN-0042", "RSSMRA80A01H501U")
        assertTrue(button.isEnabled)
    }

    @Test
    fun aTransitCardTheServerRefusesShowsItsMessage() {
        val (activity, screen) = cardScreen()
        screen.enter("4711", "SN-0042", "not-a-code")

        screen.binding!!.actionButton.performClick()

        await { texts(activity.window.decorView).takeIf { "The fiscal code is not valid" in it } }
        assertEquals(app.getString(R.string.belnovio_card_add), screen.binding!!.actionButton.text.toString())
        assertTrue(serverCards().isEmpty())
    }

    @Test
    fun theCardScreenTellsWhereTheNumbersAreAndGoesBack() {
        val (activity, screen) = cardScreen()

        screen.binding!!.messageText.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(activity.supportFragmentManager.findFragmentByTag(MILAN_ATM_DIALOG_FRAGMENT_TAG) is MilanAtmDialogFragment)

        (activity.supportFragmentManager.findFragmentByTag(MILAN_ATM_DIALOG_FRAGMENT_TAG) as DialogFragment).dismissNow()
        // The toolbar's back arrow.
        screen.binding!!.toolbar.all().filterIsInstance<ImageButton>().single().performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(screen.isAdded)
    }

    private fun View.all(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).all() } } ?: emptyList())

    private fun View.withText(text: String): TextView = all().filterIsInstance<TextView>().single { it.text.toString() == text }
}
