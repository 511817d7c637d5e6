package no.talrebex.jalritia

import no.talrebex.jalritia.model.DefinedUserLocation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import no.talrebex.jalritia.ui.onboarding.OnboardingActivity
import org.robolectric.Shadows.shadowOf
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A vehicle tapped on the main screen's map in the map's card, and the card for a rider without
 * a pass.
 */
@RunWith(RobolectricTestRunner::class)
class VehiclesTest : StartApp() {
    /** A vehicle tapped on the main screen's map shows in the map's card with its battery and how far it is. */
    @Test
    fun aVehicleTappedOnTheMapShowsHowFarItIsAndItsBattery() {
        pickSystem("testby")
        signIn("+4799999999")
        synced()
        graph.provideUserLocationHolderProvider.get().locationState.value =
            DefinedUserLocation(49.4441, 1.1000, 0.0, 5.0, System.currentTimeMillis(), false)
        val (activity, map) = mainScreen()

        val sheet = tapVehicle(map, "vehicle-7")

        val shown = await { texts(sheet.requireView()).takeIf { "931 m" in it } }
        show(activity, "vehicle-card")
        assertTrue(shown.containsAll(listOf("0007", "Sparkesykkel", "45%", "18 km")))
    }

    /** The card asks a rider without a pass to buy one, which opens the products, and offers no reserving. */
    @Test
    fun riderWithoutPassIsAskedToBuyOneAndCannotReserve() {
        pickSystem("testby")
        signIn("+4799999999")
        synced()
        val (_, map) = mainScreen()
        val sheet = tapVehicle(map, "vehicle-7")

        val shown = await { texts(sheet.requireView()).takeIf { app.getString(R.string.buy_pass) in it } }
        assertFalse(app.getString(R.string.reserve_vehicle) in shown)
        tap(sheet.requireView(), app.getString(R.string.buy_pass))

        val products = await { shadowOf(app).nextStartedActivity }
        assertEquals(OnboardingActivity::class.java.name, products.component!!.className)
        assertTrue(products.getBooleanExtra("key_is_product_selection", false))
    }
}
