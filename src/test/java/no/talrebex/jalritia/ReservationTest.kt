package no.talrebex.jalritia

import android.os.Looper
import android.view.LayoutInflater
import app.jalritia.state.ViewModelFactoryProvider2
import app.ui.binding.ReservationBinding
import common.BindingValue
import java.time.Duration
import kotlinx.coroutines.runBlocking
import no.talrebex.jalritia.ui.reservation.ReservationViewModel
import no.talrebex.jalritia.ui.vehicle.VehicleDetailsViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import vehicledetails.VehicleMessageEvent

/** Reserving from the vehicle details, the view models built by the graph's factory. */
@RunWith(RobolectricTestRunner::class)
class ReservationTest : StartApp() {
    private val station = "jernbanetorget"

    private fun vehiclesAtStation() = runBlocking { graph.jalritiaApiProvider.get().getDockGroupVehicles(station) }

    /**
     * The rider signed in, without the reservation an earlier test of this class left on the server
     * (the tests share the stand-in, which allows a rider three reservations a day).
     */
    private fun signedIn() {
        pickSystem("testby")
        signIn("+4799999999")
        val api = graph.jalritiaApiProvider.get()
        runBlocking { api.getVehicleReservation()?.let { api.cancelVehicleReservation(it.reservationId) } }
    }

    private fun vehicleDetails() = ViewModelFactoryProvider2(graph, null, 51).get() as VehicleDetailsViewModel

    @Test
    fun reservationIsShownInTheBannerWhileTheServerHoldsIt() {
        signedIn()
        val vehicle = vehiclesAtStation().first()

        runBlocking { vehicleDetails().reserveVehicleAtStation(vehicle, "day-pass", station) }

        val banner = ViewModelFactoryProvider2(graph, null, 35).get() as ReservationViewModel
        banner.reservation.observeForever {}
        assertEquals(vehicle.id, await { banner.reservation.value }.vehicle?.id)

        // Ended on the server (here: cancelled elsewhere), it leaves the session and the banner at
        // the next poll, three seconds on.
        runBlocking { graph.jalritiaApiProvider.get().cancelVehicleReservation(banner.reservation.value!!.reservationId) }
        await {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            app.userRepository.user?.takeIf { it.vehicleReservation == null && banner.reservation.value == null }
        }
    }

    @Test
    fun secondReservationShowsTheServersLimit() {
        signedIn()
        val (first, second) = vehiclesAtStation()
        runBlocking { vehicleDetails().reserveVehicleAtStation(first, "day-pass", station) }
        val viewModel = vehicleDetails()

        runBlocking { viewModel.reserveVehicleAtStation(second, "day-pass", station) }

        val message = app.getString(R.string.error_message_already_active_reservation)
        assertEquals(VehicleMessageEvent(BindingValue(text = message)), viewModel.navigationEvents.value)
    }

    @Test
    fun cancelOnTheBannerFreesTheVehicle() {
        signedIn()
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
}
