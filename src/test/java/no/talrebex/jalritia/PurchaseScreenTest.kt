/*
 * Tests paying for a pass through the screens a rider uses. Each test first calls beforeYouPay,
 * which signs in a fresh rider, opens the products from the main screen's overflow menu, taps a
 * buy button and returns the before-you-pay screen once its subscription order is loaded. From
 * there the tests read the summary rows, apply or revoke discount codes and partner discounts, or
 * go through checkout: terms box, pay button, payment method sheet, then the provider's page.
 * beforeYouPay sets the activity field that show and the finishing check use, so it must run
 * first. The dialog helpers read the latest showing dialog, so each assertion sees whatever the
 * previous tap opened.
 */
package no.talrebex.jalritia

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.onboarding.redeem.BeforeYouPayFragment
import app.wallet.payment.web.PaymentWebFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import payments.PaymentsBottomSheetFragment

/** Paying for a pass: the before-you-pay screen as a signed-in rider reaches it from the main screen's products. */
@RunWith(RobolectricTestRunner::class)
class PurchaseScreenTest : StartApp() {

    /**
     * Set by beforeYouPay; as with any lateinit, reading it before that call throws.
     */
    private lateinit var activity: Activity

    /** The rider opens the products from the main screen's menu and buys the pass of row [row]. */
    private fun beforeYouPay(phone: String, row: Int = 1): BeforeYouPayFragment {
        // The rider is added on the backend before sign-in, and the sync runs before the main
        // screen is launched.
        pickSystem("testby")
        backend.addUser(phone, "testby")
        signIn(phone)
        inApp { app.synchroniser.sync() }
        follow(launch()).tapInOverflow(app.getString(R.string.main_menu_products))
        activity = follow(await { shadowOf(app).nextStartedActivity })
        // The list has two rows: the day pass at row 0 and the year pass at row 1, so the default
        // row buys the year pass.
        val list = await { activity.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { it.childCount == 2 } }
        tap(list.getChildAt(row).findViewById<Button>(R.id.productBuyButton))
        // The before-you-pay screen is the first child of the onboarding nav host inside the
        // screen the products opened.
        val navHost = activity.supportFragmentManager().findFragmentById(R.id.onboardingNavHost)!!
        val screen = await { navHost.childFragmentManager.fragments.firstOrNull() as? BeforeYouPayFragment }
        // Waiting for the order means the summary and the pay button have something to show, and
        // tests that read the order id find it.
        await { screen.getBeforeYouPayViewModel().subscriptionOrder.value }
        return screen
    }

    /**
     * The field is typed as Activity, so the fragment manager needs this cast.
     */
    private fun Activity.supportFragmentManager() = (this as androidx.fragment.app.FragmentActivity).supportFragmentManager

    /**
     * Each text in the order items layout, in order: the pass row first, then any discount row.
     */
    private fun summary(screen: BeforeYouPayFragment): List<String> =
        texts(screen.requireView().findViewById<LinearLayout>(R.id.order_items))

    /** The dialog the screen shows now. */
    private fun dialog(): Dialog = await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }

    /**
     * The message body of the latest showing dialog, compared with the app's or the server's
     * wording.
     */
    private fun dialogText(): String =
        dialog().findViewById<android.widget.TextView>(android.R.id.message).text.toString()

    /** Taps the button [word] of the dialog shown now. */
    private fun tapInDialog(word: String) = tap(dialog().window!!.decorView, word)

    /** Saves what a dialog's window shows, as show() does for the activity. */
    private fun showWindow(root: View, name: String) {
        // Width and height are coerced to at least 1 because createBitmap rejects zero sizes,
        // which a window not yet laid out would have.
        val bitmap = android.graphics.Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), android.graphics.Bitmap.Config.ARGB_8888)
        root.draw(android.graphics.Canvas(bitmap))
        // The directory is created first so the file can be opened; use closes the stream once the
        // PNG is written.
        java.io.File("target/start").mkdirs()
        java.io.File("target/start/$name.png").outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun summaryShowsTheOrderAndThePayButtonItsPrice() {
        val screen = beforeYouPay("+4790000021")
        // In the system's currency.
        val price = graph.currencyFormatterProvider.get().getFormattedCurrency(499.0, "NOK")

        // Name and price are joined by two spaces; 499 is the year pass price.
        assertEquals(listOf("Year pass  $price"), await { summary(screen).takeIf { it.isNotEmpty() } })
        assertEquals(app.getString(R.string.buy_for_price, price), screen.binding!!.payButton.text.toString())
        show(activity, "before-you-pay")
    }

    @Test
    fun discountCodeIsAppliedAndRevokedOnTheScreen() {
        val screen = beforeYouPay("+4790000022")
        val binding = screen.binding!!
        val formatter = graph.currencyFormatterProvider.get()

        (binding.inputEditText as EditText).setText("HALFPRICE")
        tap(binding.secondaryButton)

        // 50 % off 499 leaves 249.5, which the pay button shows.
        assertEquals(listOf("Year pass  " + formatter.format(499.0), "HALFPRICE  -50 %"),
            await { summary(screen).takeIf { it.size == 2 } })
        assertEquals(app.getString(R.string.buy_for_price, formatter.format(249.5)), binding.payButton.text.toString())
        // Once a code is applied, the same button revokes it; tapping it again leaves only the
        // pass row.
        assertEquals(app.getString(R.string.discount_code_revoke), binding.secondaryButton.text.toString())

        tap(binding.secondaryButton)
        assertEquals(listOf("Year pass  " + formatter.format(499.0)), await { summary(screen).takeIf { it.size == 1 } })
    }

    @Test
    fun refusedDiscountCodeShowsTheServersReason() {
        val screen = beforeYouPay("+4790000023")
        val binding = screen.binding!!

        (binding.inputEditText as EditText).setText("VINTER2020")
        tap(binding.secondaryButton)

        // The server refuses the code as expired, and the summary keeps only the pass row.
        assertEquals(app.getString(R.string.error_discount_code_expired), await { binding.txtError.text?.toString()?.takeIf { it.isNotEmpty() } })
        assertEquals(1, summary(screen).size)
    }

    /** Terms accepted, pay, the method [method] picked in the sheet: the provider's page for the order. */
    private fun checkout(screen: BeforeYouPayFragment, method: Int): PaymentWebFragment {
        val binding = screen.binding!!
        // The pay button is awaited until it is enabled after the terms box is ticked.
        tap(binding.agreeCheckBox)
        tap(await { binding.payButton.takeIf { it.isEnabled } })
        // The sheet is a sibling fragment in the parent manager; it is awaited until resumed so
        // that its dialog window exists.
        val sheet = await { screen.parentFragmentManager.fragments.filterIsInstance<PaymentsBottomSheetFragment>().firstOrNull()?.takeIf { it.isResumed } }
        val sheetWindow = sheet.dialog!!.window!!.decorView
        // Waiting for the second row means both methods are listed before the screenshot.
        await { sheet.binding!!.list.getChildAt(1) }
        showWindow(sheetWindow, "payment-sheet")
        // The method is tapped by its label, so method is a string resource such as the card's or
        // the wallet's.
        tap(sheetWindow, app.getString(method))
        // The provider's page opens as another fragment in the same manager.
        return await { screen.parentFragmentManager.fragments.filterIsInstance<PaymentWebFragment>().firstOrNull()?.takeIf { it.isResumed } }
    }

    /** The rider closes the provider's page with its close icon. */
    private fun close(web: PaymentWebFragment) {
        showWindow(web.dialog!!.window!!.decorView, "provider-page")
        tap(web.dialog!!.window!!.decorView, app.getString(R.string.close))
    }

    @Test
    fun anUnpaidOrderStaysUnpaidAndIsCheckedAgainOnceThePaymentIsMade() {
        val screen = beforeYouPay("+4790000024")
        // Read before checkout so that the expected page address can be built from its order id.
        val order = screen.getBeforeYouPayViewModel().subscriptionOrder.value!!

        val web = checkout(screen, R.string.payment_method_card)
        // The page argument is the provider's checkout address ending in this order's id.
        assertEquals("https://checkout.stripe.com/pay/" + order.orderId, web.requireArguments().getString(PaymentWebFragment.ARG_WEB_URL))

        // The rider leaves the provider's page without paying: the server's answer stands.
        close(web)
        // While the backend still has the order unpaid, the pending text stays, even after a
        // recheck.
        assertEquals(app.getString(R.string.purchase_pending), dialogText())
        showWindow(dialog().window!!.decorView, "purchase-pending")
        tapInDialog(app.getString(R.string.products_purchase_recheck))
        assertEquals(app.getString(R.string.purchase_pending), dialogText())

        // Paid at the provider meanwhile: checked again, the pass is paid.
        backend.markPaid(order.orderId)
        tapInDialog(app.getString(R.string.products_purchase_recheck))
        // Only a recheck made after markPaid reports completion; its OK then finishes the products
        // screen.
        assertEquals(app.getString(R.string.purchase_completed), dialogText())
        tapInDialog(app.getString(R.string.general_button_ok))
        // The await block returns the activity only once it is finishing, so this assertion holds
        // whenever the await returns.
        assertTrue(await { activity.takeIf { it.isFinishing } }.isFinishing)
    }

    @Test
    fun payingAgainFromThePendingStateOpensTheProvidersPageAgain() {
        val screen = beforeYouPay("+4790000025")
        close(checkout(screen, R.string.payment_method_card))

        // Retry from the pending dialog opens the provider's page again for the same screen.
        tapInDialog(app.getString(R.string.products_purchase_retry))

        await { screen.parentFragmentManager.fragments.filterIsInstance<PaymentWebFragment>().firstOrNull()?.takeIf { it.isResumed } }
    }

    @Test
    fun theWalletPaysTheOrderFromItsBalance() {
        // Row 0 is the day pass, priced 59.
        val screen = beforeYouPay("+4790000015", row = 0)
        val api = graph.jalritiaApiProvider.get()
        // The rider's wallet is on and holds 100 from a top-up paid at the provider.
        runBlocking { api.enableWallet() }
        // The deposit order is marked paid, so the wallet holds 100 before checkout.
        backend.markPaid(runBlocking { api.placeWalletDepositOrder(100.0) })

        close(checkout(screen, R.string.products_payment_method_wallet))

        assertEquals(app.getString(R.string.purchase_completed), dialogText())
        // 100 minus the day pass's 59 leaves 41; the 0.001 delta allows for floating-point error.
        assertEquals(41.0, runBlocking { api.getCurrentUser()!! }.wallet!!.balance, 0.001)
    }

    @Test
    fun theWalletRefusesAnOrderAboveItsBalance() {
        val screen = beforeYouPay("+4790000016", row = 0)

        checkoutRefused(screen)

        // A fresh rider's wallet is empty, so the server's refusal compares 0.0 with the day
        // pass's 59.0 and is shown as is.
        assertEquals("Wallet balance 0.0 is less than 59.0", dialogText())
    }

    /**
     * Like checkout, but it stops at the wallet tap, because a refused payment opens no provider
     * page.
     */
    private fun checkoutRefused(screen: BeforeYouPayFragment) {
        val binding = screen.binding!!
        tap(binding.agreeCheckBox)
        tap(await { binding.payButton.takeIf { it.isEnabled } })
        val sheet = await { screen.parentFragmentManager.fragments.filterIsInstance<PaymentsBottomSheetFragment>().firstOrNull()?.takeIf { it.isResumed } }
        tap(sheet.dialog!!.window!!.decorView, app.getString(R.string.products_payment_method_wallet))
    }

    @Test
    fun partnerBlockShowsOnlyForAProductWithPartners() {
        val screen = beforeYouPay("+4790000026", row = 0)

        // For the day pass, both the partner container and its submit button stay hidden.
        assertFalse(screen.binding!!.partnerContainer.isShown)
        assertFalse(screen.binding!!.innerBinding.submitButton.isShown)
    }

    @Test
    fun partnerDiscountOfTheRidersTransitCardIsAppliedAndRevoked() {
        val screen = beforeYouPay("+4790000012")
        val api = graph.jalritiaApiProvider.get()
        runBlocking { api.attachPartnerAccount(1234, "SER-1", "ABCDEF12G34H567I") }
        // The user is refreshed so the screen sees the newly attached partner account before the
        // submit.
        inApp { app.userRepository.refreshCurrentUser() }
        val binding = screen.binding!!
        val formatter = graph.currencyFormatterProvider.get()

        tap(binding.innerBinding.submitButton)
        // The partner discount adds a -20 % row under the 499 year pass.
        assertEquals(listOf("Year pass  " + formatter.format(499.0), app.getString(R.string.discount) + "  -20 %"),
            await { summary(screen).takeIf { it.size == 2 } })
        assertEquals(app.getString(R.string.discount_code_revoke), (binding.innerBinding.submitButton as Button).text.toString())

        tap(binding.innerBinding.submitButton)
        // Tapping the same button again revokes the discount, leaving one row.
        assertEquals(1, await { summary(screen).takeIf { it.size == 1 } }.size)
    }

    @Test
    fun partnerDiscountWithoutAPartnerAccountShowsTheServersRefusal() {
        val screen = beforeYouPay("+4790000013")

        tap(screen.binding!!.innerBinding.submitButton)

        // With no partner account attached, the server's refusal text is shown in the dialog.
        assertEquals("No partner account UNKNOWN with a discount", dialogText())
    }
}
