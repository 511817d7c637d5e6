/*
 * Drives a voucher code from the main screen's overflow menu into the onboarding activity's
 * voucher input, then checks the accepted and the refused paths. sendVoucherCode sets up a known,
 * signed-in rider on a phone number of its own for each test, so each redemption lands on a
 * separate account. The server's current user is then read to confirm that the subscription
 * appears only after the confirm tap.
 */
package no.talrebex.jalritia

import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.runBlocking
import no.talrebex.jalritia.model.ProductId
import no.talrebex.jalritia.ui.onboarding.OnboardingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Redeeming a voucher code through its screens, from the main screen's menu, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class RedeemTest : StartApp() {

    /** The voucher code input from the main screen's menu, with code typed and sent. */
    private fun sendVoucherCode(code: String, phone: String): OnboardingActivity {
        pickSystem("testby")
        backend.addUser(phone, "testby")
        signIn(phone)
        follow(launch()).tapInOverflow(app.getString(R.string.products_redeem_voucher))
        // The menu item starts an activity, and follow builds it from the next started intent; the
        // cast fails if that activity is not OnboardingActivity.
        val voucher = follow(await { shadowOf(app).nextStartedActivity }) as OnboardingActivity
        // The input is the first shown EditText, awaited until the screen lays it out.
        val input = await { shownViews(voucher.window.decorView).filterIsInstance<EditText>().firstOrNull() }
        show(voucher, "voucher-input")
        input.setText(code)
        voucher.tap(app.getString(R.string.products_voucher_submit))
        return voucher
    }

    @Test
    fun voucherCodeIsRedeemedThroughItsScreens() {
        val voucher = sendVoucherCode("SOMMER2026", "+4790000041")

        await { texts(voucher.window.decorView).takeIf { app.getString(R.string.products_voucher_valid, "Day pass") in it } }
        show(voucher, "voucher-valid")
        voucher.tap(app.getString(R.string.products_voucher_continue))

        // Nothing is redeemed before the rider confirms.
        await { shownViews(voucher.window.decorView).firstOrNull { word(it) == app.getString(R.string.products_redeem_confirm) } }
        show(voucher, "before-you-redeem")
        assertEquals(null, runBlocking { graph.jalritiaApiProvider.get().getCurrentUser()!! }.subscription)
        voucher.tap(app.getString(R.string.products_redeem_confirm))

        await { texts(voucher.window.decorView).takeIf { app.getString(R.string.redeem_done_show_pass) in it } }
        show(voucher, "redeem-done")
        // After confirming, the subscription's product on the server is the one with id day-pass,
        // matching the "Day pass" the valid screen named.
        assertEquals(ProductId("day-pass"), runBlocking { graph.jalritiaApiProvider.get().getCurrentUser()!! }.subscription!!.product!!.id)
        voucher.tap(app.getString(R.string.products_redeem_done))
        assertTrue(voucher.isFinishing)
    }

    @Test
    fun refusedVoucherCodeShowsTheServersMessage() {
        val voucher = sendVoucherCode("NOSUCHCODE", "+4790000042")

        // single() fails unless exactly one text input layout shows; its error is awaited because
        // it arrives with the server's answer.
        val field = shownViews(voucher.window.decorView).filterIsInstance<TextInputLayout>().single()
        assertEquals("No voucher code NOSUCHCODE", await { field.error?.toString() })
    }
}
