package no.talrebex.jalritia

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.jalritia.state.ViewModelFactoryProvider2
import app.onboarding.redeem.loadSubscriptionOrder
import kotlinx.coroutines.runBlocking
import no.talrebex.jalritia.model.PartnerId
import no.talrebex.jalritia.model.ProductId
import no.talrebex.jalritia.model.ProductRenewalScheduled
import no.talrebex.jalritia.ui.profile.ProfileActivity
import no.talrebex.jalritia.ui.profile.SubscriptionCardFragment
import no.talrebex.jalritia.ui.purchase.BeforeYouPayViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Passes: the partner discount on an order, and the rider's current pass on the subscription card. */
@RunWith(RobolectricTestRunner::class)
class PurchaseTest : StartApp() {

    @Test
    fun partnerDiscountOfTheRidersTransitCardIsPutOnTheOrderAndTakenOff() {
        pickSystem("testby")
        backend.addUser("+4790000014", "testby")
        signIn("+4790000014")
        runBlocking { graph.jalritiaApiProvider.get().attachPartnerAccount(1234, "SER-1", "ABCDEF12G34H567I") }
        runBlocking { app.userRepository.refreshCurrentUser() }
        val viewModel = ViewModelFactoryProvider2(graph, null, 2).get() as BeforeYouPayViewModel
        runBlocking { loadSubscriptionOrder(viewModel, ProductId("year-pass")) }

        viewModel.togglePartnerDiscount()
        val discount = await { viewModel.subscriptionOrder.value!!.discount }
        assertEquals(PartnerId.MILAN_ATM to 399.2, discount.partnerId to discount.totalAmountDiscounted)

        viewModel.togglePartnerDiscount()
        await { viewModel.subscriptionOrder.value!!.takeIf { it.discount == null } }
    }

    @Test
    fun subscriptionCardShowsThePassAndTurnsItsRenewalOn() {
        pickSystem("testby")
        backend.addUser("+4790000011", "testby")
        signIn("+4790000011")
        val api = graph.jalritiaApiProvider.get()
        val order = runBlocking { api.placeSubscriptionOrder("year-pass") }
        backend.markPaid(order.orderId)
        runBlocking { app.userRepository.refreshCurrentUser() }
        val activity = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()

        activity.showFragment(SubscriptionCardFragment(), "subscription")
        val card = await { activity.supportFragmentManager.findFragmentByTag("subscription")?.view }
        val shown = await { texts(card).takeIf { "Year pass" in it } }
        assertTrue(shown.any { it.startsWith("Valid until") })

        card.findViewById<TextView>(R.id.renewal_cta).performClick()
        val dialog = await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } } as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        await { texts(card).takeIf { app.getString(R.string.subscription_renewal_disable) in it } }
        val renewal = runBlocking { api.getCurrentUser()!! }.productRenewals.single() as ProductRenewalScheduled
        assertEquals("year-pass", renewal.productId.value)
        assertTrue(texts(card).any { it.startsWith("Renews for " + graph.currencyFormatterProvider.get().format(499.0)) })
    }
}
