package no.talrebex.jalritia

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.ui.binding.OrdersInfoBinding
import app.ui.binding.InvoicesBinding
import org.robolectric.shadows.ShadowToast
import android.content.DialogInterface
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.profile.payments.InvoicesFragment
import app.profile.payments.PaymentMethodFragment
import app.wallet.payment.WalletTopUpSuccessFragment
import app.wallet.payment.web.PaymentWebFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.robolectric.shadows.ShadowDialog
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.profile.ProfileFragment
import app.profile.payments.PaymentHistoryFragment
import app.ui.binding.ProfileFragmentBinding
import jalritia.api.JalritiaApi
import kotlinx.coroutines.runBlocking
import no.talrebex.jalritia.model.InvoiceStatus
import no.talrebex.jalritia.model.UnknownUserLocation
import no.talrebex.jalritia.ui.profile.ProfileActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The payments screens as the rider reaches them from the profile, against the stand-in, whose
 * payment provider leaves every charge unpaid until backend.markPaid.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentScreensTest : StartApp() {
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
        runBlocking { app.synchroniser.sync() }
    }

    /** The profile, started as the launcher's menu opens it, with its screen shown. */
    private fun profile(): ProfileActivity {
        val activity = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        await { activity.supportFragmentManager.fragments.firstOrNull { it is ProfileFragment }?.view }
        return activity
    }

    /** Taps a menu item of the profile screen (the first, second or third menu item). */
    private fun ProfileActivity.tapMenu(item: (ProfileFragmentBinding) -> View) {
        val profile = supportFragmentManager.fragments.first { it is ProfileFragment }
        item(DataBindingUtil.getBinding(profile.requireView())!!).performClick()
    }

    /** The screen shown under tag, once it has its view. */
    private fun FragmentActivity.screen(tag: String): Fragment =
        await { supportFragmentManager.findFragmentByTag(tag)?.takeIf { it.view != null } }

    private fun Activity.shows(vararg wanted: String): List<String> =
        await { texts(window.decorView).takeIf { shown -> wanted.all { it in shown } } }

    private fun money(amount: Double) = graph.currencyFormatterProvider.get().format(amount)

    /** Taps the list row that shows text. */
    private fun Activity.tapRow(text: String) {
        fun find(view: View): View? = when {
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        var row = find(window.decorView)!!
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
    }

    /** Confirms the alert dialog shown last. */
    private fun confirm() =
        await { ShadowDialog.getLatestDialog() as AlertDialog? }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

    /** The payment method screen as the orders page's add-card button opens it. */
    private fun ProfileActivity.paymentMethod(): Fragment {
        showFragment(PaymentMethodFragment(), "PaymentMethods")
        return screen("PaymentMethods")
    }

    @Test
    fun walletShowsEachTopUpWithItsState() {
        signedIn()
        backend.enableWallet(phone)
        val paid = runBlocking { api.placeWalletDepositOrder(120.0) }
        runBlocking { api.placeWalletDepositOrder(80.0) }
        assertTrue(backend.markPaid(paid))
        val activity = profile()

        activity.tapMenu { it.thirdMenuItem }
        activity.screen("Wallet")

        val shown = activity.shows(money(120.0), money(80.0), app.getString(R.string.order_pending_payment))
        assertTrue(shown.toString(), shown.count { it == app.getString(R.string.order_pending_payment) } == 1)
    }

    @Test
    fun walletRowOpensTheReceiptOfItsOrder() {
        signedIn()
        backend.enableWallet(phone)
        val token = runBlocking { api.placeWalletDepositOrder(60.0) }
        backend.markPaid(token)
        val activity = profile()

        activity.tapMenu { it.thirdMenuItem }
        activity.screen("Wallet")
        activity.shows(money(60.0))
        activity.tapRow(money(60.0))

        val receipt = await { ShadowDialog.getLatestDialog() as AlertDialog? }
        assertEquals(app.getString(R.string.wpay_receipt_message, token), receipt.findViewById<TextView>(android.R.id.message)!!.text.toString())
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

        activity.showFragment(PaymentHistoryFragment(), "PaymentHistory")
        activity.screen("PaymentHistory")

        val shown = activity.shows(money(130.0), money(42.0))
        assertFalse(shown.toString(), money(70.0) in shown || money(17.0) in shown)
    }

    @Test
    fun storedCardIsShownAndRemoved() {
        signedIn()
        backend.addCard(phone)
        val activity = profile()

        activity.paymentMethod()
        activity.tap(app.getString(R.string.wpay_remove_card))
        confirm()

        activity.shows(app.getString(R.string.title_warning_no_credentials))
        assertNull(runBlocking { api.getCurrentUser() }!!.paymentMethod)
    }

    @Test
    fun cardIsAddedOnTheProvidersSetupPage() {
        signedIn()
        val activity = profile()

        activity.paymentMethod()
        activity.tap(app.getString(R.string.add_payment_card))
        // The provider's setup page is open; the rider adds a card there and closes it.
        val page = activity.screen("payment") as DialogFragment
        backend.addCard(phone)
        page.dismiss()

        activity.shows(app.getString(R.string.wpay_remove_card), app.getString(R.string.action_change_payment_method))
    }

    @Test
    fun walletIsActivatedFromThePaymentMethodScreen() {
        signedIn()
        val activity = profile()

        activity.paymentMethod()
        activity.tap(app.getString(R.string.wpay_wallet_activate))
        confirm()

        activity.shows(app.getString(R.string.wallet_top_up), app.getString(R.string.wpay_wallet_transactions))
        assertTrue(runBlocking { api.getCurrentUser() }!!.wallet!!.enabled)
    }

    @Test
    fun invoicesShowTheirStateAndPayingOpensTheProvidersPage() {
        signedIn()
        backend.addCard(phone)
        val open = backend.addInvoice(phone, 49.0)
        backend.markPaid(backend.addInvoice(phone, 25.0))
        runBlocking { app.userRepository.refreshCurrentUser() }
        val activity = profile()

        // The invoices page as the payments screen's pager shows it.
        activity.showFragment(InvoicesFragment(), "Invoices")
        activity.screen("Invoices")
        activity.shows(money(49.0), app.getString(R.string.wpay_invoice_open), money(25.0), app.getString(R.string.wpay_invoice_paid))
        activity.tap(app.getString(R.string.action_pay_invoices))
        confirm()

        // Paying sends the rider to the provider's page for the open invoice, which stays open
        // until the provider is paid.
        val page = activity.screen("payment")
        assertEquals("https://checkout.stripe.com/pay/$open", page.requireArguments().getString(PaymentWebFragment.ARG_WEB_URL))
        assertEquals(InvoiceStatus.OPEN, runBlocking { api.getInvoices(0, 10) }.second.single { it.id == open }.invoiceStatus)
    }

    /** The payments screen opened from the profile's second menu item, turned to page. */
    private fun ProfileActivity.paymentsPage(page: Int): Fragment {
        tapMenu { it.secondMenuItem }
        val payments = screen("PaymentMethods")
        payments.requireView().findViewById<ViewPager2>(R.id.view_pager).currentItem = page
        return await { payments.childFragmentManager.findFragmentByTag("f$page")?.takeIf { it.view != null } }
    }

    @Test
    fun unpaidOrderIsPaidOffFromTheOrdersPageOnceTheProviderIsPaid() {
        signedIn()
        backend.enableWallet(phone)
        backend.addCard(phone)
        val token = runBlocking { api.placeWalletDepositOrder(150.0) }
        runBlocking { app.userRepository.refreshCurrentUser() }
        val activity = profile()

        val orders = DataBindingUtil.getBinding<OrdersInfoBinding>(activity.paymentsPage(0).requireView())!!
        val pending = app.getString(R.string.order_pending_payment)
        val warning = app.resources.getQuantityString(R.plurals.order_unpaid_orders_amount, 1, 1, money(150.0))
        activity.shows(money(150.0), pending, warning)

        // Paying sends the charge; the provider leaves it unpaid and the rider is told so.
        orders.firstButton.performClick()
        assertEquals(pending, await { ShadowToast.getTextOfLatestToast()?.toString() })

        assertTrue(backend.markPaid(token))
        ShadowToast.reset()
        orders.firstButton.performClick()
        await { texts(activity.window.decorView).takeIf { pending !in it && warning !in it } }
    }

    @Test
    fun cardAddedFromTheOrdersPagePaysOffTheUnpaidOrders() {
        signedIn()
        backend.enableWallet(phone)
        runBlocking { api.placeWalletDepositOrder(90.0) }
        val activity = profile()

        val orders = DataBindingUtil.getBinding<OrdersInfoBinding>(activity.paymentsPage(0).requireView())!!
        activity.shows(app.getString(R.string.action_add_payment_method))
        orders.firstButton.performClick()
        activity.tap(app.getString(R.string.add_payment_card))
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
        // The stored card (the stand-in's card has no digits) as the invoices page reads it.
        runBlocking { app.userRepository.refreshCurrentUser() }

        val invoices = activity.paymentsPage(1)
        activity.shows(money(49.0), app.getString(R.string.wpay_invoice_open))
        DataBindingUtil.getBinding<InvoicesBinding>(invoices.requireView())!!.retryButton.performClick()
        confirm()

        // The provider's page is open; the rider pays there and closes it.
        val page = activity.screen("payment") as DialogFragment
        assertTrue(backend.markPaid(invoice))
        page.dismiss()

        activity.shows(money(49.0), app.getString(R.string.wpay_invoice_paid))
    }

    @Test
    fun cardIsNotRemovedDuringATrip() {
        signedIn()
        backend.addCard(phone)
        runBlocking {
            val vehicle = api.getDockGroupVehicles("jernbanetorget").first().id
            graph.tripRepositoryProvider.get().updateTrip(api.startTrip("day-pass", vehicle, UnknownUserLocation))
        }
        val activity = profile()

        activity.paymentMethod()
        activity.tap(app.getString(R.string.wpay_remove_card))
        confirm()

        assertEquals(app.getString(R.string.msg_payment_card_in_use_by_trip), await { ShadowToast.getTextOfLatestToast()?.toString() })
        assertNotNull(runBlocking { api.getCurrentUser() }!!.paymentMethod)
    }

    @Test
    fun walletIsToppedUpThroughThePaymentMethodSheetAndTheProvidersPage() {
        signedIn()
        backend.enableWallet(phone)
        runBlocking { app.userRepository.refreshCurrentUser() }
        val activity = profile()

        activity.paymentMethod()
        activity.tap(app.getString(R.string.wallet_top_up))
        val topUp = activity.screen("WalletTopUp")
        activity.tap(money(300.0))
        activity.tap(app.getString(R.string.wallet_top_up) + " " + money(300.0))

        // The system offers two payment methods: the rider picks one in the sheet.
        val sheet = await { topUp.childFragmentManager.findFragmentByTag("payment_bottom_sheet_dialog")?.view }
        var row = await { sheet.shownText(app.getString(R.string.wpay_payment_method)) }
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()

        // The provider's page: the rider pays there and closes it.
        val page = activity.screen("payment") as PaymentWebFragment
        assertTrue(backend.markPaid(page.requireArguments().getString(PaymentWebFragment.ARG_WEB_URL)!!.substringAfterLast('/')))
        page.dismiss()

        activity.screen(WalletTopUpSuccessFragment.TAG)
        activity.shows(app.getString(R.string.wallet_top_up_successful_thank_you) + " " +
            graph.currencyFormatterProvider.get().getFormattedCurrency(300.0, app.userRepository.user!!.wallet!!.currency))
    }

    @Test
    fun invoiceStaysAwaitingPaymentWhenTheProvidersPageIsClosedUnpaid() {
        signedIn()
        backend.addCard(phone)
        val invoice = backend.addInvoice(phone, 33.0)
        runBlocking { app.userRepository.refreshCurrentUser() }
        val activity = profile()

        val invoices = activity.paymentsPage(1)
        activity.shows(money(33.0), app.getString(R.string.wpay_invoice_open))
        DataBindingUtil.getBinding<InvoicesBinding>(invoices.requireView())!!.retryButton.performClick()
        confirm()
        (activity.screen("payment") as DialogFragment).dismiss()

        // The platform is asked once the page closes: still open, the invoice awaits payment.
        activity.shows(money(33.0), app.getString(R.string.wpay_invoice_open), app.getString(R.string.action_pay_invoices))
        assertEquals(InvoiceStatus.OPEN, runBlocking { api.getInvoices(0, 10) }.second.single { it.id == invoice }.invoiceStatus)
    }

    /** The first shown view under this one whose text is text. */
    private fun View.shownText(text: String): View? = when {
        !isShown -> null
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).shownText(text) }
        else -> null
    }
}
