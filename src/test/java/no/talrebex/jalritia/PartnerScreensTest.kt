/*
 * Exercises the rider's partner screens in the running app: a transit card is added, validated,
 * refused and removed, a partner member shares day passes, and partner details are sent from the
 * before-you-pay screen. Most tests start in profile(), which sets up the partner, system and
 * rider in the backend, signs in, and opens the profile through fromMainMenu(). cardScreen() and
 * obosPanel() tap on from there, and shareForm() opens the share dialog over the panel.
 * beforeYouPay() instead reaches the products screen from the main menu's overflow. Results are
 * checked in both the shown views and the backend or API.
 */
package no.talrebex.jalritia

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import java.io.File
import kotlinx.coroutines.runBlocking
import androidx.recyclerview.widget.RecyclerView
import app.onboarding.redeem.BeforeYouPayFragment
import app.onboarding.redeem.ProductsFragment
import no.talrebex.jalritia.model.BelnoVioCard
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * The partner screens through the running app against the stand-in, reached from the rider's
 * profile: the partner transit card screen, and the OBOS panel with the day passes it shares.
 */
@RunWith(RobolectricTestRunner::class)
class PartnerScreensTest : StartApp() {
    companion object {
        /**
         * Counts test instances; JUnit makes a new one for each test, so each gets its own phone.
         */
        private var riders = 0
    }

    /** A rider of their own for each test (a phone gets only a few codes in ten minutes). */
    private val phone = "+477" + (1000000 + riders++)

    /** A signed-in rider of a system with the partner [partnerId], on the profile screen (from the main screen's menu). */
    private fun profile(partnerId: String, name: String, member: Int? = null, phone: String = this.phone): Activity {
        // The partner is added to the system before the system is picked, so the app sees it on
        // its first load.
        backend.addPartner("testby", partnerId, name)
        pickSystem("testby")
        // Only the test's own phone is added as a user here; a phone passed in must already exist
        // in the backend.
        if (phone == this.phone) backend.addUser(phone, "testby")
        // A null member count skips membership; any number makes the rider a member with that many
        // day passes.
        member?.let { backend.makeObosMember(phone, it) }
        signIn(phone)
        return fromMainMenu { tap(getString(R.string.main_menu_profile)) }
    }

    /** The app started from the launcher on the main screen; the screen that [tapItem] (a menu item's tap) opens. */
    private fun fromMainMenu(tapItem: Activity.() -> Unit): Activity {
        // tapItem runs with the main activity as receiver, so it can tap that screen's menu.
        follow(launch()).tapItem()
        // The screen the menu item started is taken off Robolectric's queue and turned into a live
        // activity.
        return follow(await { shadowOf(app).nextStartedActivity })
    }

    /** The partner transit card screen, opened from the profile's row. */
    private fun cardScreen(): Activity = profile("MILAN_ATM", "ATM").apply { tap(getString(R.string.profile_partner_card)) }

    /** The shown input whose hint is [hint]. */
    private fun Activity.field(hint: Int): EditText =
        shownViews(window.decorView).filterIsInstance<TextInputLayout>().single { it.hint == getString(hint) }.editText!!

    /** Types the card's numbers into the screen's fields. */
    private fun Activity.enter(id: String, serial: String, fiscalCode: String) {
        field(R.string.belnovio_card_id_number).setText(id)
        field(R.string.belnovio_card_serial_number).setText(serial)
        field(R.string.belnovio_card_fiscal_code).setText(fiscalCode)
        // Running the looper's pending work lets the text watchers update the add button before
        // the caller checks it.
        ShadowLooper.idleMainLooper()
    }

    /**
     * Matches by the view's visible word and fails unless exactly one shown view has it.
     */
    private fun Activity.button(text: Int): View = shownViews(window.decorView).single { word(it) == getString(text) }

    /** Saves what a dialog's window shows as target/start/NAME.png, as show does for an activity. */
    private fun showWindow(root: View, name: String) {
        // A window not yet laid out measures 0, and createBitmap refuses zero sizes, so each side
        // is at least 1 pixel.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // PNG is lossless, so the quality value has no effect. The folder is made under the
        // working directory if missing.
        File(File("target/start").apply { mkdirs() }, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * Reads the partner accounts from the API, so a card counts only once the server holds it.
     */
    private fun serverCards() = runBlocking { graph.jalritiaApiProvider.get().getCurrentUser() }!!.partnerAccounts

    @Test
    fun aTransitCardIsAddedShownAndRemovedFromTheProfile() {
        val activity = cardScreen()
        // With all fields empty, the add button starts disabled.
        assertFalse(activity.button(R.string.belnovio_card_add).isEnabled)
        show(activity, "partner-card-add")

        // The fiscal code is kept in capitals, however it is typed.
        activity.enter("4711", "SN-0042", "rssmra80a01h501u")
        activity.tap(app.getString(R.string.belnovio_card_add))

        // The remove control appearing marks that the card was saved and the screen switched to
        // showing it.
        val shown = await { texts(activity.window.decorView).takeIf { app.getString(R.string.belnovio_card_remove) in it } }
        assertTrue("SN-0042" in shown)
        // Once a card exists, the screen shows it with no inputs left.
        assertTrue(shownViews(activity.window.decorView).none { it is EditText })
        // The cast assumes every partner account here is a transit card; any other type fails the
        // test.
        assertEquals(listOf("SN-0042"), serverCards().map { (it as BelnoVioCard).serialNumber })
        show(activity, "partner-card")

        activity.tap(app.getString(R.string.belnovio_card_remove))

        // After removal, the empty form with its id field is back, and the server must hold no
        // cards.
        await { shownViews(activity.window.decorView).filterIsInstance<TextInputLayout>().firstOrNull { it.hint == app.getString(R.string.belnovio_card_id_number) } }
        assertTrue(serverCards().isEmpty())
    }

    @Test
    fun aTransitCardNeedsEachOfItsNumbers() {
        val activity = cardScreen()
        val button = activity.button(R.string.belnovio_card_add)

        activity.enter("", "SN-0042", "RSSMRA80A01H501U")
        assertFalse(button.isEnabled)
        // A serial of only a space counts as missing, just as an empty field does.
        activity.enter("4711", " ", "RSSMRA80A01H501U")
        assertFalse(button.isEnabled)
        activity.enter("4711", "SN-0042", "")
        assertFalse(button.isEnabled)
        // Only with all three fields filled is the button enabled.
        activity.enter("4711", "SN-0042", "RSSMRA80A01H501U")
        assertTrue(button.isEnabled)
    }

    @Test
    fun aTransitCardTheServerRefusesShowsItsMessage() {
        val activity = cardScreen()
        // The fields are all filled, so the button allows sending; the server then refuses the
        // code.
        activity.enter("4711", "SN-0042", "not-a-code")

        activity.tap(app.getString(R.string.belnovio_card_add))

        val message = await { shownViews(activity.window.decorView).firstOrNull { word(it) == "The fiscal code is not valid" } }
        // On the message bar's own background, which keeps its text readable.
        var bar = message
        // Walks up the parents until the Snackbar's layout; with no such ancestor, the cast fails
        // at the root and the test fails.
        while (bar !is Snackbar.SnackbarLayout) bar = bar.parent as View
        assertNotNull(bar.background)
        show(activity, "partner-card-refused")
        // After a refusal, the form stays, ready for another try.
        assertTrue(activity.button(R.string.belnovio_card_add).isShown)
        assertTrue(serverCards().isEmpty())
    }

    @Test
    fun theCardScreenTellsWhereTheNumbersAreAndGoesBack() {
        val activity = cardScreen() as FragmentActivity

        activity.tap(app.getString(R.string.belnovio_card_where))
        val dialog = await { activity.supportFragmentManager.fragments.firstOrNull { it is DialogFragment } as DialogFragment? }
        // dismissNow removes the dialog at once, so the back arrow tap below reaches the activity
        // and not the dialog.
        dialog.dismissNow()
        // The toolbar's back arrow.
        activity.tap(app.getString(R.string.back_button_description))

        // Waits until the card screen's text is gone, then checks the profile row is back.
        await { texts(activity.window.decorView).takeIf { app.getString(R.string.belnovio_card_where) !in it } }
        assertTrue(app.getString(R.string.profile_partner_card) in texts(activity.window.decorView))
    }

    /** The OBOS panel, opened from the profile's row by a member with [dayPasses] day passes. */
    private fun obosPanel(dayPasses: Int, phone: String = this.phone): Activity =
        profile("OBOS", "OBOS", dayPasses, phone).apply { tap(getString(R.string.profile_obos)) }

    /** The share form's window, opened from the panel's share button. */
    private fun shareForm(activity: Activity): View {
        activity.tap(app.getString(R.string.obos_panel_share))
        // The dialog fragment is found by its tag; the cast yields null until it is added.
        val dialog = await { (activity as FragmentActivity).supportFragmentManager.findFragmentByTag("OBOS_SHARE_DAY_PASS_DIALOG") as DialogFragment? }
        // Waits until the fragment's dialog is showing and returns its window's root, where the
        // form's views live.
        return await { dialog.dialog?.takeIf { it.isShowing } }.window!!.decorView
    }

    @Test
    fun aMemberSharesADayPassFromTheProfile() {
        val activity = profile("OBOS", "OBOS", 2)
        await { texts(activity.window.decorView).takeIf { app.getString(R.string.profile_obos) in it } }
        show(activity, "profile-partner-rows")
        activity.tap(app.getString(R.string.profile_obos))
        val panel = await { texts(activity.window.decorView).takeIf { app.getString(R.string.obos_panel_member_title) in it } }
        // The panel's count text is formatted with 2, the number of passes the rider was given.
        assertTrue(app.getString(R.string.obos_panel_day_passes_left, 2) in panel)
        show(activity, "obos-panel")

        val form = shareForm(activity)
        val email = shownViews(form).filterIsInstance<EditText>().single()
        assertEquals(app.getString(R.string.obos_share_email_hint), email.hint.toString())
        email.setText("kari@testby.example")
        ShadowLooper.idleMainLooper()
        showWindow(form, "obos-share-day-pass")
        // The send button sits in the dialog's window, so it is tapped there and not through the
        // activity.
        tap(form, app.getString(R.string.obos_share_send))

        // One pass shared leaves 1, shown once the server has answered.
        await { texts(activity.window.decorView).takeIf { app.getString(R.string.obos_panel_day_passes_left, 1) in it } }
        // A successful send closes the share dialog.
        assertNull((activity as FragmentActivity).supportFragmentManager.findFragmentByTag("OBOS_SHARE_DAY_PASS_DIALOG"))
        // The backend records each shared recipient for the sharing rider.
        assertEquals(listOf("kari@testby.example"), backend.sharedDayPasses(phone))
    }

    @Test
    fun aWrongEmailCannotBeSent() {
        val form = shareForm(obosPanel(2))
        val email = shownViews(form).filterIsInstance<EditText>().single()
        val share = shownViews(form).single { word(it) == app.getString(R.string.obos_share_send) }

        // An address with nothing after the @ keeps the button disabled; a full one enables it.
        email.setText("kari@")
        ShadowLooper.idleMainLooper()
        assertFalse(share.isEnabled)
        email.setText("kari@testby.example")
        ShadowLooper.idleMainLooper()
        assertTrue(share.isEnabled)
    }

    @Test
    fun aDayPassToTheMembersOwnEmailIsRefusedWithTheFormsMessage() {
        // The stand-in's rider with an email address of her own.
        val kari = "+4799999999"
        // This phone already exists in the backend, so profile() does not add it again.
        val form = shareForm(obosPanel(2, kari))
        shownViews(form).filterIsInstance<EditText>().single().setText("kari@testby.example")
        tap(form, app.getString(R.string.obos_share_send))

        // The refusal shows inside the form's window, and nothing is recorded as shared.
        await { texts(form).takeIf { app.getString(R.string.obos_share_failed) in it } }
        assertTrue(backend.sharedDayPasses(kari).isEmpty())
    }

    @Test
    fun aMemberWithNoDayPassLeftGetsNoShareForm() {
        val activity = obosPanel(0)
        await { texts(activity.window.decorView).takeIf { app.getString(R.string.obos_panel_day_passes_left, 0) in it } }

        // With 0 passes, the share tap opens no dialog.
        activity.tap(app.getString(R.string.obos_panel_share))

        assertNull((activity as FragmentActivity).supportFragmentManager.findFragmentByTag("OBOS_SHARE_DAY_PASS_DIALOG"))
    }

    /**
     * A rider with a transit card on the products screen (the main screen's menu item) picks the
     * year pass: the before-you-pay screen with its partner block.
     */
    private fun beforeYouPay(): BeforeYouPayFragment {
        pickSystem("testby")
        backend.addUser(phone, "testby")
        signIn(phone)
        // Attaches a transit card through the API, then refreshes the app's user so the screen
        // shows the partner block.
        runBlocking { graph.jalritiaApiProvider.get().attachPartnerAccount(1234, "SER-1", "ABCDEF12G34H567I") }
        inApp { app.userRepository.refreshCurrentUser() }
        val activity = fromMainMenu { tapInOverflow(getString(R.string.main_menu_products)) } as FragmentActivity
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.onboardingNavHost)!!
        val products = await { navHost.childFragmentManager.fragments.firstOrNull() as? ProductsFragment }.requireView()
        // The second row of the products list is picked; its buy button leads to the
        // before-you-pay screen.
        tap(await { products.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(1) }.findViewById(R.id.productBuyButton))
        val screen = await { navHost.childFragmentManager.fragments.firstOrNull() as? BeforeYouPayFragment }
        // Returns only once the order has loaded, so callers can read its discount.
        await { screen.getBeforeYouPayViewModel().subscriptionOrder.value }
        return screen
    }

    /** Types the partner's details into the partner block's inputs, found by their hints. */
    private fun BeforeYouPayFragment.enterPartner(countryCode: String, phoneNumber: String, dateOfBirth: String) {
        // Finds each partner input by its hint and fails if none or several match.
        fun input(hint: Int) = shownViews(requireView()).filterIsInstance<EditText>().single { it.hint == getString(hint) }
        input(R.string.partner_phone_country_code).setText(countryCode)
        input(R.string.partner_phone_number).setText(phoneNumber)
        input(R.string.partner_date_of_birth).setText(dateOfBirth)
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun aPartnersDetailsAreSentWithThePartnerDiscount() {
        val screen = beforeYouPay()
        screen.enterPartner("39", "3471234567", "1990-01-31")
        show(screen.requireActivity(), "before-you-pay-partner")

        // The partner block's button.
        tap(screen.binding!!.innerBinding.submitButton)

        // Submitting sends the details, and the order then gets a discount.
        await { screen.getBeforeYouPayViewModel().subscriptionOrder.value!!.discount }
        assertEquals(listOf(mapOf("phoneCountryCode" to 39, "phoneNumber" to "3471234567", "dateOfBirth" to "1990-01-31")),
            backend.partnerDetails(phone).map { it.mapValues { (_, value) -> (value as? Number)?.toInt() ?: value } })
    }

    @Test
    fun aWrongDateOfBirthShowsItsMessageAndSendsNothing() {
        val screen = beforeYouPay()
        // Day.month.year format rather than year-month-day, which the screen refuses.
        screen.enterPartner("39", "3471234567", "31.01.1990")

        tap(screen.binding!!.innerBinding.submitButton)

        val dateOfBirth = screen.binding!!.innerBinding.thirdInput as EditText
        // Only the date input gets an error; the phone number input has none.
        assertEquals(app.getString(R.string.obos_error_valid_birth_date), await { dateOfBirth.error }.toString())
        assertEquals(null, (screen.binding!!.innerBinding.secondInput as EditText).error)
        // A refused date sends nothing, and the order keeps no discount.
        assertNull(screen.getBeforeYouPayViewModel().subscriptionOrder.value!!.discount)
        assertTrue(backend.partnerDetails(phone).isEmpty())
    }

    @Test
    fun offlineThePartnersDiscountIsNotAppliedAndTheRiderIsTold() {
        val screen = beforeYouPay()
        // Marks the app offline under the key "test" before submitting.
        graph.connectivityStateProvider.get().setConnected("test", false)

        tap(screen.binding!!.innerBinding.submitButton)

        val dialog = await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        // The no-connection message shows in a dialog, and the discount is not applied.
        assertEquals(app.getString(R.string.no_connection), dialog.findViewById<TextView>(android.R.id.message).text.toString())
        assertNull(screen.getBeforeYouPayViewModel().subscriptionOrder.value!!.discount)
    }
}
