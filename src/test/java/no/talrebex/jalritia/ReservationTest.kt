package no.talrebex.jalritia

import android.os.Looper
import android.view.LayoutInflater
import app.jalritia.state.ViewModelFactoryProvider2
import app.ui.binding.ReservationBinding
import common.BindingValue
import androidx.lifecycle.viewModelScope
import java.time.Duration
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import no.talrebex.jalritia.ui.reservation.ReservationViewModel
import no.talrebex.jalritia.ui.vehicle.VehicleDetailsViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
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

    private val banners = ArrayList<ReservationViewModel>()

    /** The banner's view model; its reservation polling ends with the test, as with its screen. */
    private fun banner() = (ViewModelFactoryProvider2(graph, null, 35).get() as ReservationViewModel).also { banners.add(it) }

    @After
    fun stopPolling() = banners.forEach { it.viewModelScope.cancel() }

    private fun vehicleDetails() = ViewModelFactoryProvider2(graph, null, 51).get() as VehicleDetailsViewModel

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
        val banner = banner()
        banner.reservation.observeForever {}
        await { banner.reservation.value }
        val binding = ReservationBinding(LayoutInflater.from(app).inflate(R.layout.fragment_active_reservation_banner, null))
        binding.mViewModel = banner
        binding.executePendingBindings()

        binding.cancelButton.performClick()

        // A poll that read the server before the cancel may store the reservation again: the
        // next poll, three seconds on, reads it ended.
        await {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            app.userRepository.user?.takeIf { it.vehicleReservation == null && banner.reservation.value == null }
        }
        assertNull(runBlocking { graph.jalritiaApiProvider.get().getVehicleReservation() })
        assertTrue(vehiclesAtStation().first { it.id == vehicle.id }.isAvailable)
    }

    @Test
    fun reservationEndedOnTheServerLeavesTheSession() {
        signedIn()
        val vehicle = vehiclesAtStation().first()
        runBlocking { vehicleDetails().reserveVehicleAtStation(vehicle, "day-pass", station) }
        val reservation = app.userRepository.user!!.vehicleReservation!!
        runBlocking { graph.jalritiaApiProvider.get().cancelVehicleReservation(reservation.reservationId) }

        // The banner's view model polls the server's reservation into the session.
        val banner = banner()
        banner.reservation.observeForever {}

        await { app.userRepository.user?.takeIf { it.vehicleReservation == null && banner.reservation.value == null } }
    }
}
