package no.talrebex.jalritia

import android.content.Intent
import android.widget.TextView
import kotlinx.coroutines.runBlocking
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.onboarding.redeem.BeforeYouPayFragment
import app.onboarding.redeem.ProductsFragment
import app.wallet.payment.web.PaymentWebFragment
import no.talrebex.jalritia.ui.onboarding.OnboardingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import payments.PaymentsBottomSheetFragment

/** Paying for a pass: the before-you-pay screen as a signed-in rider reaches it from the products list. */
@RunWith(RobolectricTestRunner::class)
class PurchaseScreenTest : StartApp() {

    /** The rider picks the year pass on the products screen; the before-you-pay screen shows its order. */
    private fun beforeYouPay(phone: String = "+4799999999"): BeforeYouPayFragment {
        pickSystem("testby")
        if (phone != "+4799999999") backend.addUser(phone, "testby")
        signIn(phone)
        val intent = Intent(app, OnboardingActivity::class.java).putExtra("key_is_product_selection", true)
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java, intent).setup().get()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.onboardingNavHost)!!
        val products = await { navHost.childFragmentManager.fragments.firstOrNull() as? ProductsFragment }.requireView()
        val list = products.findViewById<RecyclerView>(R.id.recyclerView)
        await { list.getChildAt(1) }.findViewById<Button>(R.id.productBuyButton).performClick()
        val screen = await { navHost.childFragmentManager.fragments.firstOrNull() as? BeforeYouPayFragment }
        await { screen.getBeforeYouPayViewModel().subscriptionOrder.value }
        return screen
    }

    private fun summary(screen: BeforeYouPayFragment): List<String> =
        texts(screen.requireView().findViewById<LinearLayout>(R.id.order_items))

    /** The message of the dialog the screen shows. */
    private fun dialogText(): String =
        await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }.findViewById<android.widget.TextView>(android.R.id.message).text.toString()

    @Test
    fun summaryShowsTheOrderAndThePayButtonItsPrice() {
        val screen = beforeYouPay()
        val price = graph.currencyFormatterProvider.get().format(499.0)

        assertEquals(listOf("Year pass  $price"), await { summary(screen).takeIf { it.isNotEmpty() } })
        assertEquals(app.getString(R.string.buy_for_price, price), screen.binding!!.payButton.text.toString())
    }

    @Test
    fun discountCodeIsAppliedAndRevokedOnTheScreen() {
        val screen = beforeYouPay()
        val binding = screen.binding!!
        val formatter = graph.currencyFormatterProvider.get()

        (binding.inputEditText as EditText).setText("HALFPRICE")
        binding.secondaryButton.performClick()

        assertEquals(listOf("Year pass  " + formatter.format(499.0), "HALFPRICE  -50 %"),
            await { summary(screen).takeIf { it.size == 2 } })
        assertEquals(app.getString(R.string.buy_for_price, formatter.format(249.5)), binding.payButton.text.toString())
        assertEquals(app.getString(R.string.discount_code_revoke), binding.secondaryButton.text.toString())

        binding.secondaryButton.performClick()
        assertEquals(listOf("Year pass  " + formatter.format(499.0)), await { summary(screen).takeIf { it.size == 1 } })
    }

    @Test
    fun refusedDiscountCodeShowsTheServersReason() {
        val screen = beforeYouPay()
        val binding = screen.binding!!

        (binding.inputEditText as EditText).setText("VINTER2020")
        binding.secondaryButton.performClick()

        assertEquals(app.getString(R.string.error_discount_code_expired), await { binding.txtError.text?.toString()?.takeIf { it.isNotEmpty() } })
        assertEquals(1, summary(screen).size)
    }

    /** Terms accepted, pay, the method picked in the sheet: the provider's page for the order. */
    private fun checkout(screen: BeforeYouPayFragment): PaymentWebFragment {
        val binding = screen.binding!!
        (binding.agreeCheckBox as CheckBox).performClick()
        await { binding.payButton.takeIf { it.isEnabled } }.performClick()
        val sheet = await { screen.parentFragmentManager.fragments.filterIsInstance<PaymentsBottomSheetFragment>().firstOrNull()?.takeIf { it.isResumed } }
        val methods = sheet.binding!!.list
        await { methods.getChildAt(0) }.performClick()
        return await { screen.parentFragmentManager.fragments.filterIsInstance<PaymentWebFragment>().firstOrNull()?.takeIf { it.isResumed } }
    }

    @Test
    fun payOpensTheSheetAndTheProvidersPageAndAnUnpaidOrderStaysUnpaid() {
        val screen = beforeYouPay()
        val order = screen.getBeforeYouPayViewModel().subscriptionOrder.value!!

        val web = checkout(screen)
        assertEquals("https://checkout.stripe.com/pay/" + order.orderId, web.requireArguments().getString(PaymentWebFragment.ARG_WEB_URL))

        // The rider leaves the provider's page without paying: the server's answer stands.
        web.dismiss()
        assertEquals(app.getString(R.string.purchase_pending), dialogText())
    }

    @Test
    fun orderPaidAtTheProviderIsShownPaid() {
        val screen = beforeYouPay()
        val order = screen.getBeforeYouPayViewModel().subscriptionOrder.value!!
        val web = checkout(screen)

        backend.markPaid(order.orderId)
        web.dismiss()

        assertEquals(app.getString(R.string.purchase_completed), dialogText())
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(await { screen.requireActivity().takeIf { it.isFinishing } }.isFinishing)
    }

    @Test
    fun partnerDiscountOfTheRidersTransitCardIsAppliedAndRevoked() {
        val screen = beforeYouPay("+4790000012")
        val api = graph.jalritiaApiProvider.get()
        runBlocking { api.attachPartnerAccount(1234, "SER-1", "ABCDEF12G34H567I") }
        runBlocking { app.userRepository.refreshCurrentUser() }
        val binding = screen.binding!!
        val formatter = graph.currencyFormatterProvider.get()

        binding.innerBinding.submitButton.performClick()
        assertEquals(listOf("Year pass  " + formatter.format(499.0), app.getString(R.string.discount) + "  -20 %"),
            await { summary(screen).takeIf { it.size == 2 } })
        assertEquals(app.getString(R.string.discount_code_revoke), (binding.innerBinding.submitButton as TextView).text.toString())

        binding.innerBinding.submitButton.performClick()
        assertEquals(1, await { summary(screen).takeIf { it.size == 1 } }.size)
    }

    @Test
    fun partnerDiscountWithoutAPartnerAccountShowsTheServersRefusal() {
        val screen = beforeYouPay("+4790000013")

        screen.binding!!.innerBinding.submitButton.performClick()

        assertEquals("No partner account UNKNOWN with a discount", dialogText())
    }
}
