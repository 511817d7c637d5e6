package no.talrebex.jalritia

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.wallet.payment.WalletTopUpSuccessFragment
import app.wallet.payment.web.PaymentWebFragment
import jalritia.api.JalritiaApi
import kotlinx.coroutines.runBlocking
import no.talrebex.jalritia.model.InvoiceStatus
import no.talrebex.jalritia.model.UnknownUserLocation
import no.talrebex.jalritia.ui.profile.ProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * The payments screens as the rider reaches them from the profile, against the stand-in, whose
 * payment provider leaves every charge unpaid until backend.markPaid.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentScreensTest : ProfileScreens() {
    companion object {
        private var riders = 0
    }

    /** A rider of their own for each test (a phone gets only a few codes in ten minutes). */
    private val phone = "+477" + (1000000 + riders++)

    private val api: JalritiaApi get() = graph.jalritiaApiProvider.get()

    /** A new rider signed in, with the system synced as the app's start does. */
    private fun signedIn() {
        pickSystem("testby")
        backend.addUser(phone, "testby")
        signIn(phone)
        inApp { app.synchroniser.sync() }
    }

    private fun Activity.shows(vararg wanted: String): List<String> =
        await { texts(window.decorView).takeIf { shown -> wanted.all { it in shown } } }

    /** Taps the list row that shows text. */
    private fun Activity.tapRow(text: String) {
        fun find(view: View): View? = when {
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        var row = await { find(window.decorView) }
        while (row.parent !is RecyclerView) row = row.parent as View
        tap(row)
    }

    /** The payments screen from the profile's payments row, turned to the tab titled tab. */
    private fun ProfileActivity.paymentsPage(tab: Int, page: Int): Fragment {
        tap(app.getString(R.string.wpay_payments_title))
        val payments = screen("PaymentMethods")
        payments.tap(app.getString(tab))
        return await { payments.childFragmentManager.findFragmentByTag("f$page")?.takeIf { it.view != null && it.isResumed } }
    }

    @Test
    fun walletShowsEachTopUpWithItsState() {
        signedIn()
        backend.enableWallet(phone)
        val paid = runBlocking { api.placeWalletDepositOrder(120.0) }
        runBlocking { api.placeWalletDepositOrder(80.0) }
        assertTrue(backend.markPaid(paid))
        val activity = profile()

        activity.tap(app.getString(R.string.wpay_wallet_title))
        activity.screen("Wallet")

        val shown = activity.shows(money(120.0), money(80.0), app.getString(R.string.order_pending_payment))
        assertTrue(shown.toString(), shown.count { it == app.getString(R.string.order_pending_payment) } == 1)
        show(activity, "wallet")
    }

    @Test
    fun walletRowOpensTheReceiptOfItsOrder() {
        signedIn()
        backend.enableWallet(phone)
        val token = runBlocking { api.placeWalletDepositOrder(60.0) }
        backend.markPaid(token)
        val activity = profile()

        activity.tap(app.getString(R.string.wpay_wallet_title))
        activity.screen("Wallet")
        activity.tapRow(money(60.0))

        assertEquals(app.getString(R.string.wpay_receipt_message, token), dialog().findViewById<TextView>(android.R.id.message)!!.text.toString())
    }

    @Test
    fun paymentHistoryListsOnlyWhatIsPaid() {
        signedIn()
        backend.enableWallet(phone)
        val paidOrder = runBlocking { api.placeWalletDepositOrder(130.0) }
        runBlocking { api.placeWalletDepositOrder(70.0) }
        val paidInvoice = backend.addInvoice(phone, 42.0)
        backend.addInvoice(phone, 17.0)
        backend.markPaid(paidOrder)
        backend.markPaid(paidInvoice)
        val activity = profile()

        val history = activity.paymentsPage(R.string.wpay_tab_history, 2)

        val shown = await { texts(history.requireView()).takeIf { money(130.0) in it && money(42.0) in it } }
        assertFalse(shown.toString(), money(70.0) in shown || money(17.0) in shown)
        show(activity, "payment-history")
    }

    @Test
    fun storedCardIsShownAndRemoved() {
        signedIn()
        backend.addCard(phone)
        val activity = profile()
        show(activity, "profile")

        val screen = activity.paymentMethod()
        show(activity, "payment-method")
        screen.tap(app.getString(R.string.wpay_remove_card))
        confirm()

        activity.shows(app.getString(R.string.title_warning_no_credentials))
        assertNull(runBlocking { api.getCurrentUser() }!!.paymentMethod)
    }

    @Test
    fun cardIsAddedOnTheProvidersSetupPage() {
        signedIn()
        val activity = profile()

        // A rider with no card is offered to add one on the profile itself.
        activity.tap(app.getString(R.string.add_payment_card))
        val screen = activity.screen("PaymentMethod")
        screen.tap(app.getString(R.string.add_payment_card))
        // The provider's setup page is open; the rider adds a card there and closes it.
        val page = activity.screen("payment") as DialogFragment
        backend.addCard(phone)
        page.dismiss()

        await { texts(screen.requireView()).takeIf { app.getString(R.string.wpay_remove_card) in it && app.getString(R.string.action_change_payment_method) in it } }
    }

    @Test
    fun walletNotActiveIsActivatedFromTheProfilesWalletRow() {
        signedIn()
        val activity = profile()

        // The wallet row of a rider whose wallet is not active opens the payment method screen, which offers to activate it.
        activity.tap(app.getString(R.string.wpay_wallet_title))
        val screen = activity.screen("PaymentMethod")
        await { texts(screen.requireView()).takeIf { app.getString(R.string.wpay_wallet_activate) in it } }
        show(activity, "wallet-not-active")
        screen.tap(app.getString(R.string.wpay_wallet_activate))
        confirm()

        await { texts(screen.requireView()).takeIf { app.getString(R.string.wallet_top_up) in it && app.getString(R.string.wpay_wallet_transactions) in it } }
        assertTrue(runBlocking { api.getCurrentUser() }!!.wallet!!.enabled)
    }

    @Test
    fun invoicesShowTheirStateAndPayingOpensTheProvidersPage() {
        signedIn()
        backend.addCard(phone)
        val open = backend.addInvoice(phone, 49.0)
        backend.markPaid(backend.addInvoice(phone, 25.0))
        val activity = profile()

        val invoices = activity.paymentsPage(R.string.wpay_tab_invoices, 1)
        activity.shows(money(49.0), app.getString(R.string.wpay_invoice_open), money(25.0), app.getString(R.string.wpay_invoice_paid))
        show(activity, "invoices")
        invoices.tap(app.getString(R.string.action_pay_invoices))
        confirm()

        // Paying sends the rider to the provider's page for the open invoice, which stays open
        // until the provider is paid.
        val page = activity.screen("payment")
        assertEquals("https://checkout.stripe.com/pay/$open", page.requireArguments().getString(PaymentWebFragment.ARG_WEB_URL))
        assertEquals(InvoiceStatus.OPEN, runBlocking { api.getInvoices(0, 10) }.second.single { it.id == open }.invoiceStatus)
    }

    @Test
    fun unpaidOrderIsPaidOffFromTheOrdersPageOnceTheProviderIsPaid() {
        signedIn()
        backend.enableWallet(phone)
        backend.addCard(phone)
        val token = runBlocking { api.placeWalletDepositOrder(150.0) }
        val activity = profile()

        val orders = activity.paymentsPage(R.string.wpay_tab_orders, 0)
        val pending = app.getString(R.string.order_pending_payment)
        val warning = app.resources.getQuantityString(R.plurals.order_unpaid_orders_amount, 1, 1, money(150.0))
        activity.shows(money(150.0), pending, warning)
        show(activity, "orders")

        // Paying sends the charge; the provider leaves it unpaid and the rider is told so.
        orders.tap(app.getString(R.string.warning_dialog_suspended_account_repay_button))
        assertEquals(pending, await { ShadowToast.getTextOfLatestToast()?.toString() })

        assertTrue(backend.markPaid(token))
        ShadowToast.reset()
        orders.tap(app.getString(R.string.warning_dialog_suspended_account_repay_button))
        await { texts(activity.window.decorView).takeIf { pending !in it && warning !in it } }
    }

    @Test
    fun changePaymentMethodOnTheOrdersPageOpensThePaymentMethodWithoutPaying() {
        signedIn()
        backend.enableWallet(phone)
        backend.addCard(phone)
        val token = runBlocking { api.placeWalletDepositOrder(110.0) }
        val activity = profile()

        val orders = activity.paymentsPage(R.string.wpay_tab_orders, 0)
        orders.tap(app.getString(R.string.action_change_payment_method))

        val screen = activity.screen("PaymentMethods")
        assertTrue(screen is app.profile.payments.PaymentMethodFragment)
        await { texts(screen.requireView()).takeIf { app.getString(R.string.wpay_remove_card) in it } }
        assertEquals(null, ShadowToast.getTextOfLatestToast())
        assertEquals(no.talrebex.jalritia.model.OrderStatus.PENDING_PAYMENT,
            runBlocking { api.getOrders() }.single { it.token == token }.orderStatus)
    }

    @Test
    fun cardAddedFromTheOrdersPagePaysOffTheUnpaidOrders() {
        signedIn()
        backend.enableWallet(phone)
        runBlocking { api.placeWalletDepositOrder(90.0) }
        val activity = profile()

        val orders = activity.paymentsPage(R.string.wpay_tab_orders, 0)
        orders.tap(app.getString(R.string.action_add_payment_method))
        activity.screen("PaymentMethods").tap(app.getString(R.string.add_payment_card))
        val page = activity.screen("payment") as DialogFragment
        backend.addCard(phone)
        page.dismiss()

        // Back on the orders page, the new card is charged for the unpaid order at once.
        assertEquals(app.getString(R.string.order_pending_payment), await { ShadowToast.getTextOfLatestToast()?.toString() })
    }

    @Test
    fun invoiceIsPaidThroughTheProvidersPage() {
        signedIn()
        backend.addCard(phone)
        val invoice = backend.addInvoice(phone, 49.0)
        val activity = profile()

        val invoices = activity.paymentsPage(R.string.wpay_tab_invoices, 1)
        activity.shows(money(49.0), app.getString(R.string.wpay_invoice_open))
        invoices.tap(app.getString(R.string.action_pay_invoices))
        confirm()

        // The provider's page is open; the rider pays there and closes it.
        val page = activity.screen("payment") as DialogFragment
        assertTrue(backend.markPaid(invoice))
        page.dismiss()

        activity.shows(money(49.0), app.getString(R.string.wpay_invoice_paid))
    }

    @Test
    fun debtMarkShowsAndTheInvoicesPageOpensForAnOpenInvoice() {
        signedIn()
        val activity = profile()
        // Nothing unpaid (and no card yet): no debt mark.
        await { texts(activity.window.decorView).takeIf { app.getString(R.string.add_payment_card) in it } }
        settle()
        assertNull(debtMark(activity))

        backend.addInvoice(phone, 64.0)
        // The app's sync reads the rider's flags from the server: an invoice is unpaid, and the
        // payments row shows the debt mark.
        inApp { app.synchroniser.sync() }
        await { debtMark(activity) }
        activity.tap(app.getString(R.string.wpay_payments_title))

        // The payments screen opens at its invoices page.
        val payments = activity.screen("PaymentMethods")
        assertEquals(1, payments.requireView().findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.view_pager).currentItem)
        activity.shows(money(64.0), app.getString(R.string.wpay_invoice_open))
    }

    /** The payments row's debt mark, once shown. */
    private fun debtMark(activity: Activity): View? = shownViews(activity.window.decorView)
        .firstOrNull { it.contentDescription == app.getString(R.string.wpay_debt_mark) }

    @Test
    fun cardIsNotRemovedDuringATrip() {
        signedIn()
        backend.addCard(phone)
        inApp {
            val vehicle = api.getDockGroupVehicles("jernbanetorget").first().id
            graph.tripRepositoryProvider.get().updateTrip(api.startTrip("day-pass", vehicle, UnknownUserLocation))
        }
        val activity = profile()

        val screen = activity.paymentMethod()
        screen.tap(app.getString(R.string.wpay_remove_card))
        confirm()

        assertEquals(app.getString(R.string.msg_payment_card_in_use_by_trip), await { ShadowToast.getTextOfLatestToast()?.toString() })
        assertNotNull(runBlocking { api.getCurrentUser() }!!.paymentMethod)
    }

    @Test
    fun walletIsToppedUpAfterItsConfirmationThroughThePaymentMethodSheetAndTheProvidersPage() {
        signedIn()
        backend.enableWallet(phone)
        val activity = profile()

        val topUp = activity.topUp(300.0)
        show(activity, "wallet-top-up")
        // The rider confirms the amount.
        assertEquals(app.getString(R.string.wpay_top_up_confirm_message, money(300.0)),
            dialog().findViewById<TextView>(android.R.id.message)!!.text.toString())
        confirm()

        // The system offers two payment methods: the rider picks one in the sheet.
        topUp.pickPaymentMethod()
        val page = activity.paymentPage()

        // The provider's page fills the screen under the toolbar with its close icon (Robolectric's
        // WebView never takes its frame: its measure is the room the layout gives it).
        val window = page.dialog!!.window!!.decorView
        val toolbar = shownViews(window).filterIsInstance<Toolbar>().single()
        val web = window.findViewById<WebView>(R.id.webViewToolbar)
        assertEquals(activity.window.decorView.width to activity.window.decorView.height, window.width to window.height)
        assertEquals(window.width to window.height - toolbar.height, web.measuredWidth to web.measuredHeight)
        showWindow(window, "payment-page")

        // The rider pays there and closes it.
        assertTrue(backend.markPaid(page.requireArguments().getString(PaymentWebFragment.ARG_WEB_URL)!!.substringAfterLast('/')))
        tap(shownViews(toolbar).filterIsInstance<ImageButton>().single())

        activity.screen(WalletTopUpSuccessFragment.TAG)
        activity.shows(app.getString(R.string.wallet_top_up_successful_thank_you) + " " +
            graph.currencyFormatterProvider.get().getFormattedCurrency(300.0, app.userRepository.user!!.wallet!!.currency))
        show(activity, "wallet-top-up-success")
    }

    @Test
    fun topUpCancelledAtItsConfirmationPlacesNoOrder() {
        signedIn()
        backend.enableWallet(phone)
        val activity = profile()

        activity.topUp(100.0)
        tap(dialog().getButton(android.content.DialogInterface.BUTTON_NEGATIVE))

        assertTrue(runBlocking { api.getOrders() }.isEmpty())
    }

    @Test
    fun invoiceStaysAwaitingPaymentWhenTheProvidersPageIsClosedUnpaid() {
        signedIn()
        backend.addCard(phone)
        val invoice = backend.addInvoice(phone, 33.0)
        val activity = profile()

        val invoices = activity.paymentsPage(R.string.wpay_tab_invoices, 1)
        activity.shows(money(33.0), app.getString(R.string.wpay_invoice_open))
        invoices.tap(app.getString(R.string.action_pay_invoices))
        confirm()
        (activity.screen("payment") as DialogFragment).dismiss()

        // The platform is asked once the page closes: still open, the invoice awaits payment.
        activity.shows(money(33.0), app.getString(R.string.wpay_invoice_open), app.getString(R.string.action_pay_invoices))
        assertEquals(InvoiceStatus.OPEN, runBlocking { api.getInvoices(0, 10) }.second.single { it.id == invoice }.invoiceStatus)
    }
}
