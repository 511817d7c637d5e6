package no.talrebex.jalritia

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import androidx.lifecycle.ViewModelProvider
import app.onboarding.redeem.BeforeYouRedeemFragment
import kotlinx.coroutines.runBlocking
import no.talrebex.jalritia.model.ProductId
import no.talrebex.jalritia.ui.onboarding.OnboardingActivity
import no.talrebex.jalritia.ui.purchase.BeforeYouRedeemViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Redeeming a voucher on the confirm screen (BeforeYouRedeemFragment), against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class RedeemTest : StartApp() {

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /** A signed-in rider on the confirm screen for code, which the voucher screen took for the day pass. */
    private fun confirm(code: String): BeforeYouRedeemFragment {
        pickSystem("testby")
        signIn("+4799999999")
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        activity.onboardingViewModel.redeemCode = code
        activity.onboardingViewModel.productId = ProductId("day-pass")
        activity.onboardingViewModel.productDuration = 1440
        val screen = BeforeYouRedeemFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        views(screen.requireView()).filterIsInstance<CheckBox>().first().performClick()
        views(screen.requireView()).filterIsInstance<Button>().last { it !is CheckBox }.performClick()
        return screen
    }

    private fun serverUser() = runBlocking { graph.jalritiaApiProvider.get().getCurrentUser()!! }

    @Test
    fun confirmingRedeemsTheVoucherOnTheServer() {
        confirm("SOMMER2026")

        val subscription = await { serverUser().subscription }
        assertEquals(ProductId("day-pass"), subscription.product!!.id)
    }

    @Test
    fun aCodeTheServerRefusesRedeemsNothing() {
        val screen = confirm("NOSUCHCODE")
        val viewModel = ViewModelProvider(screen)[BeforeYouRedeemViewModel::class.java]

        // The screen loads until the server has answered, then lets the rider try again.
        assertEquals(true, viewModel.isLoading.value)
        await { viewModel.isLoading.value?.takeIf { !it } }
        assertNull(serverUser().subscription)
    }
}
