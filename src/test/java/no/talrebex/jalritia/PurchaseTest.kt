/*
 * Checks the pass card on the profile screen for a rider who owns a paid year pass. The profile
 * helper sets the rider and their penalty status on the backend, signs in, syncs, places a
 * year-pass order through the API, marks it paid, and then opens the profile from the main
 * screen's menu. Each test taps a card action and checks what follows: the server's renewals, the
 * intent that was started, or the dialog shown. Intents are taken from Robolectric's queue of
 * started activities, so a null next intent means the tap started nothing.
 */
package no.talrebex.jalritia

import android.app.Activity
import android.app.Dialog
import android.view.View
import kotlinx.coroutines.runBlocking
import no.talrebex.jalritia.model.ProductRenewalScheduled
import no.talrebex.jalritia.ui.onboarding.OnboardingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The rider's pass on the profile's card, opened from the main screen's menu. */
@RunWith(RobolectricTestRunner::class)
class PurchaseTest : StartApp() {

    /** A rider with a paid year pass on the profile. */
    private fun profile(phone: String, penaltyStatus: String = "NO_PENALTIES"): Activity {
        pickSystem("testby")
        backend.addUser(phone, "testby")
        // Set on the backend before sign-in; the default leaves the rider with no penalties, and
        // BLOCKED makes them suspended.
        backend.setPenaltyStatus(phone, penaltyStatus)
        signIn(phone)
        // What App's start sync does once the system is picked: the system's metadata among it.
        inApp { app.synchroniser.sync() }
        // The order is paid directly on the backend, so the profile opens with a valid year pass
        // and no provider page is involved.
        val order = runBlocking { graph.jalritiaApiProvider.get().placeSubscriptionOrder("year-pass") }
        backend.markPaid(order.orderId)
        follow(launch()).tap(app.getString(R.string.main_menu_profile))
        return follow(await { shadowOf(app).nextStartedActivity })
    }

    /**
     * The card is the parent of the pass name view; this is null until that view is in the layout.
     */
    private fun card(profile: Activity): View = await { profile.findViewById<View>(R.id.pass_name)?.parent as? View }

    private fun dialog(): Dialog = await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }

    @Test
    fun cardShowsThePassAndTurnsItsRenewalOnAndOff() {
        val profile = profile("+4790000011")
        val card = card(profile)
        // Waits for the pass name, because the card's texts appear only once the user's data has
        // loaded.
        val shown = await { texts(card).takeIf { "Year pass" in it } }
        assertTrue(shown.any { it.startsWith("Valid until") })
        show(profile, "pass-card")

        tap(card, app.getString(R.string.subscription_renewal_enable))
        // Turning renewal on needs a confirmation in a dialog; after that, the button's label
        // flips to disable.
        tap(dialog().window!!.decorView, app.getString(R.string.general_confirm))

        await { texts(card).takeIf { app.getString(R.string.subscription_renewal_disable) in it } }
        val api = graph.jalritiaApiProvider.get()
        // single() asserts that there is exactly one renewal, and the cast asserts that it is
        // scheduled.
        val renewal = runBlocking { api.getCurrentUser()!! }.productRenewals.single() as ProductRenewalScheduled
        assertEquals("year-pass", renewal.productId.value)
        // The renewal text carries the year pass price of 499.
        assertTrue(texts(card).any { it.startsWith("Renews for " + graph.currencyFormatterProvider.get().format(499.0)) })

        tap(card, app.getString(R.string.subscription_renewal_disable))
        tap(dialog().window!!.decorView, app.getString(R.string.general_confirm))
        await { texts(card).takeIf { app.getString(R.string.subscription_renewal_enable) in it } }
        // Disabling and confirming removes the renewal on the server.
        assertTrue(runBlocking { api.getCurrentUser()!! }.productRenewals.isEmpty())
    }

    @Test
    fun buyingAnotherPassFromTheCardOpensTheProductSelection() {
        val profile = profile("+4790000017")

        tap(card(profile), app.getString(R.string.products_buy_pass))

        val intent = shadowOf(app).nextStartedActivity
        assertEquals(OnboardingActivity::class.java.name, intent.component!!.className)
        // The onboarding screen is opened in product selection mode through this boolean extra.
        assertTrue(intent.getBooleanExtra("key_is_product_selection", false))
    }

    @Test
    fun aSuspendedRiderIsWarnedInsteadOfBuyingAPassAndPaysWhatIsOwed() {
        val profile = profile("+4790000027", penaltyStatus = "BLOCKED")
        val card = card(profile)
        await { texts(card).takeIf { "Year pass" in it } }

        tap(card, app.getString(R.string.products_buy_pass))

        val warning = dialog()
        assertEquals(app.getString(R.string.subscription_renewal_warning_suspended_account),
            warning.findViewById<android.widget.TextView>(android.R.id.message).text.toString())
        // Nothing is started: for a suspended rider, the warning takes the place of the product
        // selection.
        assertEquals(null, shadowOf(app).nextStartedActivity)
        tap(warning.window!!.decorView, app.getString(R.string.warning_dialog_suspended_account_repay_button))
        // Paying what is owed: the unpaid orders are charged at the provider, not the product selection.
        await { warning.takeIf { !it.isShowing } }
        // After repaying, the warning closes and still nothing is started.
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    @Test
    fun redeemingACodeFromTheCardOpensTheVoucherCodeInput() {
        val profile = profile("+4790000018")

        tap(card(profile), app.getString(R.string.products_redeem_voucher))

        val intent = shadowOf(app).nextStartedActivity
        assertEquals(OnboardingActivity::class.java.name, intent.component!!.className)
        // The same onboarding screen, this time flagged with the voucher extra.
        assertTrue(intent.getBooleanExtra(OnboardingActivity.KEY_IS_VOUCHER, false))
    }

    @Test
    fun freezingThePassOpensTheSystemsFreezePage() {
        val profile = profile("+4790000019")
        val card = card(profile)
        await { texts(card).takeIf { "Year pass" in it } }

        tap(card, app.getString(R.string.products_freeze))

        val intent = await { shadowOf(app).nextStartedActivity }
        // Action and address are compared as one pair, so a failure shows both values.
        assertEquals(android.content.Intent.ACTION_VIEW to "https://testby.example/pass/freeze", intent.action to intent.dataString)
    }

    @Test
    fun cancellingTheFreezeIsConfirmedThenOpensTheSystemsPage() {
        val profile = profile("+4790000020")
        val card = card(profile)
        await { texts(card).takeIf { "Year pass" in it } }

        tap(card, app.getString(R.string.products_cancel_freeze))
        val confirm = dialog()
        // Before confirming, nothing has started; only the confirmation opens the cancel page.
        assertEquals(null, shadowOf(app).nextStartedActivity)
        tap(confirm.window!!.decorView, app.getString(R.string.general_confirm))

        val intent = await { shadowOf(app).nextStartedActivity }
        assertEquals(android.content.Intent.ACTION_VIEW to "https://testby.example/pass/freeze/cancel", intent.action to intent.dataString)
    }
}
