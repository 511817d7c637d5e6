package no.talrebex.jalritia

import app.dialog.DialogData
import app.jalritia.state.ViewModelFactoryProvider2
import app.map.FetchVehicleByQrJob
import app.map.VehicleDetails
import app.session.FeatureTogglesSync
import app.vehicle.ui.BottomSheetAction
import app.vehicle.ui.QrVehicleSelection
import kotlinx.coroutines.runBlocking
import no.talrebex.jalritia.model.DefinedUserLocation
import no.talrebex.jalritia.ui.map.MapViewModel
import no.talrebex.jalritia.ui.vehicle.VehicleBottomSheetViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import no.talrebex.jalritia.ui.onboarding.OnboardingActivity
import org.robolectric.Shadows.shadowOf
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A vehicle tapped on the main screen's map in the map's card, the card's view model for a rider
 * still onboarding, and finding a vehicle by its QR code.
 */
@RunWith(RobolectricTestRunner::class)
class VehiclesTest : StartApp() {
    private fun online() {
        pickSystem("testby")
        runBlocking { FeatureTogglesSync(graph.featureToggleRepositoryProvider.get()).sync() }
    }

    private fun bottomSheet() = (ViewModelFactoryProvider2(graph, null, 50).get() as VehicleBottomSheetViewModel).apply {
        listOf(bottomSheetState, reservationState, distanceText, vehicles).forEach { it.observeForever {} }
    }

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

    @Test
    fun riderStillOnboardingIsOfferedToGetStarted() {
        online()
        val sheet = bottomSheet()

        val state = await { sheet.bottomSheetState.value?.takeIf { it.isVisible } }

        assertEquals(BottomSheetAction.GET_STARTED, state.actionButtonId)
        assertEquals(R.string.get_started, state.actionButtonText.stringResId)
        assertTrue(state.skipReserveShowing)
    }

}
