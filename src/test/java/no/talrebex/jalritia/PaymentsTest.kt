/*
 * Drives the wallet screens reached from the profile under Robolectric, with a fresh rider in each
 * test. Each test seeds orders or wallet state through backend and api, then taps through the
 * screens and checks shown texts, list sizes or dialog messages. A top-up takes its steps in this
 * order: topUp, confirm, pickPaymentMethod, then the provider's page. A charge stays pending until
 * backend.markPaid is called with its order token.
 */
package no.talrebex.jalritia

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.wallet.payment.WalletTopUpSuccessFragment
import app.wallet.payment.web.PaymentWebFragment
import jalritia.api.JalritiaApi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The wallet: its balance, transactions and top-ups, reached from the profile, against the
 * stand-in, whose payment provider leaves every charge unpaid until backend.markPaid.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentsTest : ProfileScreens() {
    /**
     * JUnit builds a new instance for each test, so this shared counter gives the first test
     * +4791000000, the next +4791000001, and so on.
     */
    companion object {
        private var riders = 0
    }

    /** A rider of their own for each test (a phone gets only a few codes in ten minutes). */
    private val phone = "+479" + (1000000 + riders++)

    private val api: JalritiaApi get() = graph.jalritiaApiProvider.get()

    /** A new rider signed in, with the system synced as the app's start does. */
    private fun signedIn() {
        // The system is picked before the rider is added under it, and the sync runs only after
        // sign-in.
        pickSystem("testby")
        backend.addUser(phone, "testby")
        signIn(phone)
        inApp { app.synchroniser.sync() }
    }

    /**
     * Reads the text of the dialog on screen; the !! fails if that dialog has no message view.
     */
    private fun message() = dialog().findViewById<TextView>(android.R.id.message)!!.text.toString()

    @Test
    fun walletShowsTheBalanceAndEveryPaidTopUp() {
        signedIn()
        backend.enableWallet(phone)
        // Places three top-ups and marks only the 100 and 200 ones paid, so the 300 one stays
        // pending.
        val tokens = runBlocking { listOf(100.0, 200.0, 300.0).map { api.placeWalletDepositOrder(it) } }
        tokens.take(2).forEach { backend.markPaid(it) }
        val activity = profile()

        val screen = activity.paymentMethod()
        // This is a substring match, so formatted currency around 300 still counts.
        await { texts(screen.requireView()).takeIf { shown -> shown.any { it.contains("300") } } }
        screen.tap(app.getString(R.string.wpay_wallet_transactions))

        val wallet = activity.screen("Wallet")
        val list = shownViews(wallet.requireView()).filterIsInstance<RecyclerView>().single()
        // The pending top-up is listed too; takeIf keeps await retrying until the count reaches 3.
        assertEquals(3, await { list.adapter?.itemCount?.takeIf { it == 3 } })
    }

    @Test
    fun walletLoadsTheTransactionsPageAfterPage() {
        signedIn()
        backend.enableWallet(phone)
        // One more than a page of 200.
        runBlocking { repeat(201) { api.placeWalletDepositOrder(10.0 + it) } }
        val activity = profile()

        activity.tap(app.getString(R.string.wpay_wallet_title))

        val wallet = activity.screen("Wallet")
        val list = shownViews(wallet.requireView()).filterIsInstance<RecyclerView>().single()
        // The list reaches 201 rows only once a second page has been loaded.
        await { list.adapter?.itemCount?.takeIf { it == 201 } }
    }

    @Test
    fun topUpWithTheWalletTurnedOffOnTheServerShowsTheServersMessage() {
        signedIn()
        backend.enableWallet(phone)
        val activity = profile()
        val screen = activity.paymentMethod()
        await { texts(screen.requireView()).takeIf { app.getString(R.string.wallet_top_up) in it } }
        // Turned off after the screen offers a top-up, so the app still starts one and the server
        // refuses it.
        backend.disableWallet(phone)

        val topUp = activity.topUp(100.0, screen)
        confirm()
        topUp.pickPaymentMethod()

        assertEquals("The wallet is not enabled", message())
    }

    @Test
    fun topUpIsPaidWithThePickedMethodAndTheWalletCannotPayItsOwnTopUp() {
        signedIn()
        backend.enableWallet(phone)
        val activity = profile()

        val topUp = activity.topUp(100.0)
        confirm()
        // Picks the sheet's entry at index 1; the refusal checked next shows that the server got
        // the wallet.
        topUp.pickPaymentMethod(1)

        assertEquals("A wallet top-up can't be paid from the wallet", message())
        showWindow(dialog().window!!.decorView, "top-up-wallet-refused")
    }

    @Test
    fun topUpStaysPendingUntilTheProviderIsPaid() {
        signedIn()
        backend.enableWallet(phone)
        val activity = profile()

        val topUp = activity.topUp(200.0)
        confirm()
        topUp.pickPaymentMethod()
        val page = activity.paymentPage()
        // The order token is the last path segment of the provider page's URL, which markPaid
        // takes below.
        val order = page.requireArguments().getString(PaymentWebFragment.ARG_WEB_URL)!!.substringAfterLast('/')

        // The page closed unpaid: the rider is told the payment is pending.
        page.dismiss()
        assertEquals(app.getString(R.string.order_pending_payment), message())

        // Paid meanwhile: checking again completes the top-up.
        assertTrue(backend.markPaid(order))
        // Confirming the pending dialog checks the order again; now paid, it opens the success
        // screen with a balance of 200.
        confirm()
        activity.screen(WalletTopUpSuccessFragment.TAG)
        assertEquals(200.0, app.userRepository.user!!.wallet!!.balance, 0.0)
    }
}
