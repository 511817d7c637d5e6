package no.talrebex.jalritia

import android.os.Bundle
import app.jalritia.state.ViewModelFactoryProvider2
import app.profile.payments.UnpaidInvoicesWarningSummary
import app.profile.payments.UnpaidOrdersWarningSummary
import app.wallet.payment.ErrorEvent
import app.wallet.payment.OpenWebEvent
import app.wallet.payment.ShowDialogEvent
import app.wallet.payment.TopUpSuccessEvent
import app.wallet.payment.WalletTopUpEvent
import app.wallet.payment.WalletTopUpSuccessFragment
import jalritia.api.JalritiaApi
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import no.talrebex.jalritia.model.ConfirmationSessionStripe
import no.talrebex.jalritia.model.OrderStatus
import no.talrebex.jalritia.model.PaymentMethodType
import no.talrebex.jalritia.ui.profile.ProfileActivity
import no.talrebex.jalritia.ui.profile.payments.InvoicesViewModel
import no.talrebex.jalritia.ui.profile.payments.OrdersInfoViewModel
import no.talrebex.jalritia.ui.profile.payments.PaymentMethodViewModel
import no.talrebex.jalritia.ui.profile.payments.WalletTransactionsViewModel
import no.talrebex.jalritia.ui.profile.wallet.WalletTopUpViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Payment methods, orders, invoices and the wallet, the view models built by the graph's factory,
 * against the stand-in, whose payment provider leaves every charge unpaid until backend.markPaid.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentsTest : StartApp() {
    companion object {
        private var riders = 0
    }

    /** A rider of their own for each test (a phone gets only a few codes in ten minutes). */
    private val phone = "+479" + (1000000 + riders++)

    private val api: JalritiaApi get() = graph.jalritiaApiProvider.get()

    private fun signedIn() {
        pickSystem("testby")
        backend.addUser(phone, "testby")
        signIn(phone)
    }

    /**
     * Runs block in the view model's scope on the main thread, as the screen does, and waits for it
     * (blocking the main thread instead can deadlock with the work the block waits on).
     */
    private fun ViewModel.inScope(block: suspend () -> Unit) {
        val job = viewModelScope.launch { block() }
        await { if (job.isCompleted) true else null }
    }

    private fun <T> viewModel(case: Int) = @Suppress("UNCHECKED_CAST") (ViewModelFactoryProvider2(graph, null, case).get() as T)

    @Test
    fun unpaidOrderStaysUnpaidAfterPayingUntilTheProviderIsPaid() {
        signedIn()
        backend.enableWallet(phone)
        val token = runBlocking { api.placeWalletDepositOrder(150.0) }
        val orders = viewModel<OrdersInfoViewModel>(21)
        orders.showToastViaError.observeForever {}

        assertEquals(OrderStatus.PENDING_PAYMENT, await { orders.allOrders.value!!.firstOrNull() }.orderStatus)
        assertEquals(UnpaidOrdersWarningSummary(150.0, 1), orders.secondLabelText.value)

        orders.requestPayment()
        assertEquals(R.string.order_pending_payment, await { orders.showToastViaError.value })
        // The payment's own reload of the orders ends before the provider is paid.
        await { orders.secondProgressVisible.value?.takeIf { !it } }
        assertEquals(OrderStatus.PENDING_PAYMENT, orders.allOrders.value!!.single().orderStatus)

        assertTrue(backend.markPaid(token))
        orders.inScope { orders.loadOrders() }
        assertEquals(OrderStatus.COMPLETED, orders.allOrders.value!!.single().orderStatus)
        assertFalse(orders.secondLabelVisible.value!!)
    }

    @Test
    fun openInvoiceAwaitsPaymentUntilItIsPaid() {
        signedIn()
        val invoice = backend.addInvoice(phone, 49.0)
        val invoices = viewModel<InvoicesViewModel>(6)

        await { invoices.awaitingPaymentVisible.value?.takeIf { it } }
        assertEquals(UnpaidInvoicesWarningSummary(49.0, 1), invoices.totals.value)
        // Paying sends the rider to the provider's page; the invoice is open until that is paid.
        assertTrue(runBlocking { api.pay(invoice) } is ConfirmationSessionStripe)

        backend.markPaid(invoice)
        invoices.retry()
        await { invoices.hasInvoices.value?.takeIf { it && invoices.awaitingPaymentVisible.value == false } }
        assertFalse(invoices.isEmpty.value!!)
    }

    @Test
    fun walletShowsTheBalanceAndEveryPaidTopUp() {
        signedIn()
        backend.enableWallet(phone)
        val tokens = runBlocking { listOf(100.0, 200.0, 300.0).map { api.placeWalletDepositOrder(it) } }
        tokens.take(2).forEach { backend.markPaid(it) }

        val wallet = viewModel<WalletTransactionsViewModel>(56)
        assertEquals(3, await { wallet.transactions.value }.size)

        val methods = viewModel<PaymentMethodViewModel>(22)
        val balance = await { methods.walletBalance.value }
        assertTrue(balance, balance.contains("300"))
    }

    @Test
    fun walletLoadsTheTransactionsPageAfterPage() {
        signedIn()
        backend.enableWallet(phone)
        // One more than a page of 200.
        runBlocking { repeat(201) { api.placeWalletDepositOrder(10.0 + it) } }

        val wallet = viewModel<WalletTransactionsViewModel>(56)

        assertEquals(201, await { wallet.transactions.value }.size)
        assertFalse(wallet.isLoading.value!!)
    }

    @Test
    fun storedCardIsShownAndRemoved() {
        signedIn()
        backend.addCard(phone)
        val methods = viewModel<PaymentMethodViewModel>(22)
        methods.errorEvent.observeForever {}
        await { methods.paymentMethod.value }

        methods.inScope { PaymentMethodViewModel.deletePaymentMethod(methods) }

        assertNull(methods.paymentMethod.value)
        assertNull(methods.errorEvent.value)
        assertNull(runBlocking { api.getCurrentUser() }!!.paymentMethod)
    }

    @Test
    fun unpaidOrdersWithoutACardAskForOneAndWithACardOfferToPay() {
        signedIn()
        backend.enableWallet(phone)
        runBlocking { api.placeWalletDepositOrder(100.0) }
        val orders = viewModel<OrdersInfoViewModel>(21)
        await { orders.secondLabelVisible.value?.takeIf { it } }
        assertEquals(R.string.action_add_payment_method, orders.firstButtonTextRes.value)

        backend.addCard(phone)
        orders.inScope { app.userRepository.refreshCurrentUser(); orders.loadOrders() }
        assertEquals(R.string.warning_dialog_suspended_account_repay_button, orders.firstButtonTextRes.value)
    }

    @Test
    fun topUpWithTheWalletOffShowsTheServersMessage() {
        signedIn()
        val topUp = viewModel<WalletTopUpViewModel>(55)
        val events = mutableListOf<WalletTopUpEvent>()
        topUp.walletTopUpEvents.observeForever { events += it }

        topUp.onPaymentMethodSelected(PaymentMethodType.UNKNOWN)

        val error = await { events.filterIsInstance<ErrorEvent>().firstOrNull() }
        assertEquals("The wallet is not enabled", error.error.errorText)
    }

    @Test
    fun topUpSucceedsOnceTheProviderIsPaid() {
        signedIn()
        backend.enableWallet(phone)
        val topUp = viewModel<WalletTopUpViewModel>(55)
        val events = mutableListOf<WalletTopUpEvent>()
        topUp.walletTopUpEvents.observeForever { events += it }
        topUp.selectAmount(1)

        topUp.onPaymentMethodSelected(PaymentMethodType.UNKNOWN)
        val page = await { events.filterIsInstance<OpenWebEvent>().firstOrNull() }

        // The page closed unpaid: the rider is told the payment is pending.
        topUp.topUpDummy()
        assertEquals(app.getString(R.string.order_pending_payment),
            await { events.filterIsInstance<ShowDialogEvent>().firstOrNull() }.content.message)

        assertTrue(backend.markPaid(page.url.substringAfterLast('/')))
        topUp.topUpDummy()
        await { events.firstOrNull { it == TopUpSuccessEvent } }
        assertEquals(200.0, app.userRepository.user!!.wallet!!.balance, 0.0)
    }

    @Test
    fun topUpSuccessScreenThanksWithTheNewBalance() {
        signedIn()
        backend.enableWallet(phone)
        val topUp = viewModel<WalletTopUpViewModel>(55)
        val events = mutableListOf<WalletTopUpEvent>()
        topUp.walletTopUpEvents.observeForever { events += it }
        topUp.selectAmount(1)
        topUp.onPaymentMethodSelected(PaymentMethodType.UNKNOWN)
        backend.markPaid(await { events.filterIsInstance<OpenWebEvent>().firstOrNull() }.url.substringAfterLast('/'))
        topUp.topUpDummy()
        await { events.firstOrNull { it == TopUpSuccessEvent } }

        // The top-up screen (WalletTopUpFragment) is not in the build: ProfileActivity starts as
        // restored, without its profile screen, and shows the success screen as the top-up does.
        val activity = Robolectric.buildActivity(ProfileActivity::class.java).setup(Bundle()).get()
        activity.replace(WalletTopUpSuccessFragment(), WalletTopUpSuccessFragment.TAG)
        val screen = await { activity.supportFragmentManager.findFragmentByTag(WalletTopUpSuccessFragment.TAG)?.view }

        val balance = graph.currencyFormatterProvider.get().getFormattedCurrency(200.0, app.userRepository.user!!.wallet!!.currency)
        val thanks = app.getString(R.string.wallet_top_up_successful_thank_you) + " " + balance
        assertTrue(await { texts(screen).takeIf { thanks in it } }.isNotEmpty())
    }
}
