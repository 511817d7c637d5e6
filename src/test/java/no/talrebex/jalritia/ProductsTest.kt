package no.talrebex.jalritia

import app.jalritia.state.ViewModelFactoryProvider2
import common.BindingValue
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import app.onboarding.redeem.OnboardingFragment
import app.onboarding.redeem.ProductsFragment
import app.onboarding.redeem.VoucherCodeInputFragment
import app.onboarding.redeem.loadSubscriptionOrder
import no.talrebex.jalritia.ui.onboarding.OnboardingActivity
import no.talrebex.jalritia.ui.views.LoadingImageButton
import kotlinx.coroutines.runBlocking
import no.talrebex.jalritia.model.AsyncProcessCompleted
import no.talrebex.jalritia.model.AsyncProcessCompletionPending
import no.talrebex.jalritia.model.ProductId
import no.talrebex.jalritia.model.ProductRenewalScheduled
import no.talrebex.jalritia.ui.profile.CurrentSubscriptionViewModel
import no.talrebex.jalritia.ui.purchase.BeforeYouPayViewModel
import no.talrebex.jalritia.ui.purchase.ProductsViewModel
import no.talrebex.jalritia.ui.purchase.ProductDetailsViewModel
import no.talrebex.jalritia.ui.purchase.VoucherCodeInputViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Products, vouchers and purchase, through the graph's view models against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ProductsTest : StartApp() {

    @Test
    fun productsListShowsThePassesWithTheirPrices() {
        pickSystem("testby")
        val viewModel = ViewModelFactoryProvider2(graph, null, 29).get() as ProductsViewModel
        viewModel.products.observeForever {}

        val rows = await { viewModel.products.value?.second?.takeIf { it.isNotEmpty() } }

        val formatter = graph.currencyFormatterProvider.get()
        assertEquals(listOf("Day pass" to formatter.format(59.0), "Year pass" to formatter.format(499.0)),
            rows.map { it.title to it.formattedPrice })
        assertTrue(rows.all { it.isPriceVisible })
    }

    @Test
    fun productDetailsShowTheChosenPassWithItsPrice() {
        pickSystem("testby")
        val products = ViewModelFactoryProvider2(graph, null, 29).get() as ProductsViewModel
        products.products.observeForever {}
        await { products.products.value?.second?.takeIf { it.isNotEmpty() } }
        val details = ViewModelFactoryProvider2(graph, null, 28).get() as ProductDetailsViewModel
        details.viewState.observeForever {}

        details.productId.value = ProductId("year-pass")

        val state = await { details.viewState.value?.takeIf { it.productName.isNotEmpty() } }
        assertEquals("Year pass" to graph.currencyFormatterProvider.get().format(499.0), state.productName to state.productCostFormatted)
        assertTrue(state.isProductCostVisible)
    }

    private fun voucherInput(code: String): VoucherCodeInputViewModel {
        pickSystem("testby")
        val viewModel = ViewModelFactoryProvider2(graph, null, 52).get() as VoucherCodeInputViewModel
        viewModel.voucherCode.value = code
        viewModel.submitVoucherCode()
        await { viewModel.loading.value?.takeIf { !it } }
        return viewModel
    }

    @Test
    fun validVoucherCodeGivesItsProduct() {
        val viewModel = voucherInput("SOMMER2026")

        val result = await { viewModel.validatedVoucherCodeFound.value }
        assertEquals("SOMMER2026" to "day-pass", result.voucherCode to result.productForVoucherCode.id.value)
    }

    @Test
    fun invalidVoucherCodeShowsTheError() {
        val viewModel = voucherInput("NOSUCHCODE")

        assertEquals(true, viewModel.error.value)
        // The server's own description of the refusal.
        assertEquals(BindingValue(text = "No voucher code NOSUCHCODE"), viewModel.errorText.value)
    }

    /** The before-you-pay step for the year pass, its order placed on the server. */
    private fun beforeYouPay(): BeforeYouPayViewModel {
        pickSystem("testby")
        signIn("+4799999999")
        val viewModel = ViewModelFactoryProvider2(graph, null, 2).get() as BeforeYouPayViewModel
        viewModel.productId.value = ProductId("year-pass")
        runBlocking { loadSubscriptionOrder(viewModel, ProductId("year-pass")) }
        return viewModel
    }

    @Test
    fun discountCodeIsAppliedAndRevokedOnTheOrder() {
        val viewModel = beforeYouPay()
        assertEquals(499.0, viewModel.subscriptionOrder.value!!.amount!!, 0.0)

        viewModel.discountCode.value = "HALFPRICE"
        viewModel.applyDiscountCode()
        val discount = await { viewModel.subscriptionOrder.value!!.discount }
        assertEquals("HALFPRICE" to 249.5, discount.code to discount.totalAmountDiscounted)

        viewModel.revokeDiscountCode()
        await { viewModel.subscriptionOrder.value!!.takeIf { it.discount == null } }
        assertEquals("", viewModel.discountCode.value)
    }

    @Test
    fun refusedDiscountCodeShowsItsMessage() {
        val viewModel = beforeYouPay()

        viewModel.discountCode.value = "VINTER2020"
        viewModel.applyDiscountCode()

        assertEquals(R.string.error_discount_code_expired, await { viewModel.discountCodeError.value })
        assertEquals(null, viewModel.subscriptionOrder.value!!.discount)
    }

    @Test
    fun payOpensTheCheckoutAndTheOrderStaysUnpaidUntilTheProviderIsPaid() {
        val viewModel = beforeYouPay()
        val order = viewModel.subscriptionOrder.value!!
        viewModel.pay()
        val method = viewModel.showPaymentSheet.value!!.first()

        runBlocking { viewModel.selectPaymentMethod(order.orderId, method) }
        assertEquals("https://checkout.stripe.com/pay/" + order.orderId, viewModel.webPaymentRequest.value)

        // The rider comes back from the provider's page without paying.
        runBlocking { viewModel.completePurchase(order.orderId) }
        assertTrue(viewModel.paymentStatus.value is AsyncProcessCompletionPending)

        backend.markPaid(order.orderId)
        runBlocking { viewModel.completePurchase(order.orderId) }
        assertEquals(AsyncProcessCompleted, viewModel.paymentStatus.value)
    }

    @Test
    fun renewalIsTurnedOnAndOffOnTheServer() {
        pickSystem("testby")
        signIn("+4799999999")
        val viewModel = ViewModelFactoryProvider2(graph, null, 4).get() as CurrentSubscriptionViewModel

        runBlocking { viewModel.updateProductRenewal("year-pass", true) }
        val renewal = viewModel.user.value!!.productRenewals.single() as ProductRenewalScheduled
        assertEquals(ProductId("year-pass") to 499.0, renewal.productId to renewal.productPrice)
        assertEquals("DISABLE", viewModel.renewalAction.name)

        runBlocking { viewModel.updateProductRenewal("year-pass", false) }
        assertTrue(viewModel.user.value!!.productRenewals.isEmpty())
        assertEquals("ENABLE", viewModel.renewalAction.name)
    }

    @Test
    fun renewalOfAProductTheSystemDoesNotSellShowsTheServersError() {
        pickSystem("testby")
        signIn("+4799999999")
        val viewModel = ViewModelFactoryProvider2(graph, null, 4).get() as CurrentSubscriptionViewModel

        runBlocking { viewModel.updateProductRenewal("no-such-pass", true) }

        assertEquals("No product no-such-pass", viewModel.errorMessage.value)
    }

    /** The onboarding activity as a new rider reaches it, showing screen over its own. */
    private fun onboardingShowing(screen: Fragment): OnboardingActivity {
        pickSystem("testby")
        runBlocking { app.synchroniser.sync() }
        val activity = follow(launch()) as OnboardingActivity
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        return activity
    }

    private fun views(view: android.view.View): List<android.view.View> =
        listOf(view) + ((view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    private inline fun <reified T : android.view.View> first(view: android.view.View): T = views(view).filterIsInstance<T>().first()

    @Test
    fun voucherCodeEnteredOnTheScreenIsTakenForRedeeming() {
        val activity = onboardingShowing(VoucherCodeInputFragment())

        val screen = activity.supportFragmentManager.fragments.last().requireView()
        first<EditText>(screen).setText("SOMMER2026")
        first<LoadingImageButton>(screen).performClick()

        assertEquals("SOMMER2026", await { activity.onboardingViewModel.redeemCode })
        assertEquals(ProductId("day-pass"), activity.onboardingViewModel.productId)
    }

    @Test
    fun onboardingDoneStepEndsOnboarding() {
        val activity = onboardingShowing(OnboardingFragment())

        val done = activity.findViewById<Button>(R.id.confirmButton)
        assertEquals(app.getString(R.string.take_me_to_the_map), activity.findViewById<TextView>(R.id.onboardingDoneText).text)
        done.performClick()

        assertTrue(activity.isFinishing)
    }

    @Test
    fun productSelectionScreenListsThePassesWithTheirPrices() {
        pickSystem("testby")
        val intent = Intent(app, OnboardingActivity::class.java).putExtra("key_is_product_selection", true)
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java, intent).setup().get()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.onboardingNavHost)!!
        val screen = await { navHost.childFragmentManager.fragments.firstOrNull() as? ProductsFragment }.requireView()
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)

        val rows = await { (0 until list.childCount).map { texts(list.getChildAt(it)) }.takeIf { it.size == 2 } }

        val formatter = graph.currencyFormatterProvider.get()
        assertEquals(listOf("Day pass", formatter.format(59.0)), rows[0].take(2))
        assertEquals(listOf("Year pass", formatter.format(499.0)), rows[1].take(2))
        // The list stands on the screen above the buy button, not squeezed out of it.
        assertTrue(list.getChildAt(1).getGlobalVisibleRect(android.graphics.Rect()))
        show(activity, "products")
    }
}
