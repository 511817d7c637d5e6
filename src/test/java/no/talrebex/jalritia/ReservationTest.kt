package no.talrebex.jalritia

import android.view.LayoutInflater
import app.jalritia.state.ViewModelFactoryProvider2
import app.ui.binding.ReservationBinding
import common.BindingValue
import kotlinx.coroutines.runBlocking
import no.talrebex.jalritia.ui.reservation.ReservationViewModel
import no.talrebex.jalritia.ui.vehicle.VehicleDetailsViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import vehicledetails.VehicleMessageEvent

/** Reserving from the vehicle details, the view models built by the graph's factory. */
@RunWith(RobolectricTestRunner::class)
class ReservationTest : StartApp() {
    private val station = "jernbanetorget"

    private fun vehiclesAtStation() = runBlocking { graph.jalritiaApiProvider.get().getDockGroupVehicles(station) }

    private fun vehicleDetails() = ViewModelFactoryProvider2(graph, null, 51).get() as VehicleDetailsViewModel

    @Test
    fun reservedVehicleIsKeptAndShownInTheBanner() {
        pickSystem("testby")
        signIn("+4799999999")
        val vehicle = vehiclesAtStation().first()

        runBlocking { vehicleDetails().reserveVehicleAtStation(vehicle, "day-pass", station) }

        val banner = ViewModelFactoryProvider2(graph, null, 35).get() as ReservationViewModel
        banner.reservation.observeForever {}
        assertEquals(vehicle.id, await { banner.reservation.value }.vehicle?.id)
    }

    @Test
    fun secondReservationShowsTheServersLimit() {
        pickSystem("testby")
        signIn("+4799999999")
        val (first, second) = vehiclesAtStation()
        runBlocking { vehicleDetails().reserveVehicleAtStation(first, "day-pass", station) }
        val viewModel = vehicleDetails()

        runBlocking { viewModel.reserveVehicleAtStation(second, "day-pass", station) }

        val message = app.getString(R.string.error_message_already_active_reservation)
        assertEquals(VehicleMessageEvent(BindingValue(text = message)), viewModel.navigationEvents.value)
    }

    @Test
    fun cancelOnTheBannerFreesTheVehicle() {
        pickSystem("testby")
        signIn("+4799999999")
        val vehicle = vehiclesAtStation().first()
        runBlocking { vehicleDetails().reserveVehicleAtStation(vehicle, "day-pass", station) }
        val banner = ViewModelFactoryProvider2(graph, null, 35).get() as ReservationViewModel
        banner.reservation.observeForever {}
        await { banner.reservation.value }
        val binding = ReservationBinding(LayoutInflater.from(app).inflate(R.layout.fragment_active_reservation_banner, null))
        binding.mViewModel = banner
        binding.executePendingBindings()

        binding.cancelButton.performClick()

        await { app.userRepository.user?.takeIf { it.vehicleReservation == null && banner.reservation.value == null } }
        assertNull(runBlocking { graph.jalritiaApiProvider.get().getVehicleReservation() })
        assertTrue(vehiclesAtStation().first { it.id == vehicle.id }.isAvailable)
    }

    @Test
    fun reservationEndedOnTheServerLeavesTheBanner() {
        pickSystem("testby")
        signIn("+4799999999")
        val vehicle = vehiclesAtStation().first()
        runBlocking { vehicleDetails().reserveVehicleAtStation(vehicle, "day-pass", station) }
        val reservation = app.userRepository.user!!.vehicleReservation!!
        runBlocking { graph.jalritiaApiProvider.get().cancelVehicleReservation(reservation.reservationId) }

        val banner = ViewModelFactoryProvider2(graph, null, 35).get() as ReservationViewModel
        banner.reservation.observeForever {}

        await { app.userRepository.user?.takeIf { it.vehicleReservation == null && banner.reservation.value == null } }
    }
}
