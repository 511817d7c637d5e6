package no.talrebex.jalritia

import app.dialog.DialogData
import app.jalritia.state.ViewModelFactoryProvider2
import app.map.FetchVehicleByQrJob
import app.map.VehicleDetails
import app.session.FeatureTogglesSync
import app.session.StationRepository2
import app.vehicle.ui.BottomSheetAction
import app.vehicle.ui.QrVehicleSelection
import kotlinx.coroutines.runBlocking
import no.talrebex.jalritia.model.DefinedUserLocation
import no.talrebex.jalritia.model.VehicleCategory
import no.talrebex.jalritia.ui.map.MapViewModel
import no.talrebex.jalritia.ui.vehicle.VehicleBottomSheetViewModel
import no.talrebex.jalritia.ui.vehicle.VehicleDetailsViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The chosen vehicle's bottom sheet and details, and finding a vehicle by its QR code, with the view
 * models built by the graph's factory for a signed-in rider of the stand-in's system.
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

    private fun vehicleAtStation(id: String) =
        runBlocking { graph.jalritiaApiProvider.get().getDockGroupVehicles("jernbanetorget") }.first { it.id == id }

    @Test
    fun chosenFreeVehicleShowsHowFarItIs() {
        online()
        val sheet = bottomSheet()
        graph.provideUserLocationHolderProvider.get().locationState.value =
            DefinedUserLocation(49.4441, 1.1000, 0.0, 5.0, System.currentTimeMillis(), false)
        await { sheet.vehicles.value }

        (graph.provider38.get() as StationRepository2).selectVehicle("vehicle-7")

        assertEquals("vehicle-7", await { sheet.selectedVehicle.value }.id)
        assertEquals("931 m", await { sheet.distanceText.value?.ifEmpty { null } })
    }

    @Test
    fun riderWithoutPassIsAskedToBuyOneAndCannotReserve() {
        online()
        signIn("+4799999999")
        val sheet = bottomSheet()
        sheet.isOnboarding.value = false

        val state = await { sheet.bottomSheetState.value?.takeIf { it.isVisible } }

        assertEquals(BottomSheetAction.BUY_SUBSCRIPTION, state.actionButtonId)
        assertEquals(R.string.buy_pass, state.actionButtonText.stringResId)
        assertEquals("You need a pass to unlock a bike.", state.statusText.htmlText)
        assertFalse(sheet.reservationState.value!!.canReserve)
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

    @Test
    fun vehicleDetailsShowTheChosenVehicle() {
        online()
        val details = ViewModelFactoryProvider2(graph, null, 51).get() as VehicleDetailsViewModel
        details.vehicleLabel.observeForever {}
        details.pricesState.observeForever {}
        details.buttonsState.observeForever {}

        details.vehicleSource.value = vehicleAtStation("vehicle-2")

        assertEquals("Elsykkel", await { details.vehicleLabel.value?.toString()?.ifEmpty { null } })
        val vehicle = details.selectedVehicle.value!!
        assertEquals(VehicleCategory.EBIKE, vehicle.category)
        assertEquals(80, vehicle.batteryCharge)
        assertEquals(48, vehicle.currentRange)
    }
}
