package no.talrebex.jalritia

import android.os.Looper
import androidx.appcompat.app.AlertDialog
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Reserving a vehicle from a station's details on the main screen, the reservation's banner with
 * its time left, and cancelling it there.
 */
@RunWith(RobolectricTestRunner::class)
class ReservationTest : StartApp() {
    companion object {
        private var riders = 0
    }

    /** A rider of their own for each test (the stand-in allows a rider three reservations a day). */
    private val phone = "+476" + (1000000 + riders++)

    private val api get() = graph.jalritiaApiProvider.get()

    private fun vehicleAtStation(id: String) = runBlocking { api.getDockGroupVehicles("jernbanetorget") }.first { it.id == id }

    @Test
    fun aVehicleReservedAtAStationShowsOnTheBannerUntilItIsCancelled() {
        riderWithAPass(phone)
        val (activity, map) = mainScreen()
        val station = tapStation(map, "jernbanetorget")
        show(activity, "station-details")

        // The rider is away from the station, so the row offers to reserve the vehicle.
        assertTrue(app.getString(R.string.vehicle_row_reserve) in texts(station.requireView()))
        tap(station.requireView(), "0002")
        val (_, window) = vehicleDetails(map)
        val shown = showWindow(window, "vehicle-details")
        assertTrue(shown.containsAll(listOf("Jernbanetorget", "Elsykkel", "80%", "48 km", app.getString(R.string.vehicle_prices_trip))))
        tap(window, app.getString(R.string.reserve_vehicle))

        val banner = activity.findViewById<android.view.View>(R.id.reservationBannerFragment)
        val status = await { texts(banner).takeIf { it.isNotEmpty() } }
        show(activity, "reservation-banner")
        assertEquals(
            listOf(app.getString(R.string.reservation_pick_up_vehicle_from_station_before) + "\n15 min left", "Jernbanetorget", app.getString(R.string.cancel)),
            status
        )
        assertEquals("vehicle-2", runBlocking { api.getVehicleReservation() }!!.vehicle!!.id)
        assertFalse(vehicleAtStation("vehicle-2").isAvailable)

        tap(banner, app.getString(R.string.cancel))

        // A poll that read the server before the cancel may store the reservation again: the
        // next poll, three seconds on, reads it ended.
        await {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            banner.takeIf { texts(it).isEmpty() && app.userRepository.user?.vehicleReservation == null }
        }
        assertNull(runBlocking { api.getVehicleReservation() })
        assertTrue(vehicleAtStation("vehicle-2").isAvailable)
    }

    @Test
    fun aReservationPastTheDailyLimitShowsTheLimitsMessage() {
        riderWithAPass(phone)
        // The rider reserved and cancelled three times today.
        runBlocking {
            val pass = app.userRepository.user!!.subscription!!.id!!
            repeat(3) { api.cancelVehicleReservation(api.reserveVehicle("vehicle-1", pass).reservationId) }
        }
        val (_, map) = mainScreen()
        tap(tapStation(map, "jernbanetorget").requireView(), "0002")
        val (_, window) = vehicleDetails(map)

        tap(window, app.getString(R.string.reserve_vehicle))

        val message = await { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        assertEquals(app.getString(R.string.error_message_reservations_daily_limit), message.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        assertNull(runBlocking { api.getVehicleReservation() })
    }

    @Test
    fun aReservationEndedOnTheServerLeavesTheBanner() {
        riderWithAPass(phone)
        runBlocking { api.reserveVehicle("vehicle-1", app.userRepository.user!!.subscription!!.id!!) }
        inApp { app.userRepository.syncCurrentUser() }
        val (activity, _) = mainScreen()
        val banner = activity.findViewById<android.view.View>(R.id.reservationBannerFragment)
        await { texts(banner).takeIf { it.isNotEmpty() } }

        runBlocking { api.cancelVehicleReservation(api.getVehicleReservation()!!.reservationId) }

        // The banner's view model polls the server's reservation into the session.
        await {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            banner.takeIf { texts(it).isEmpty() && app.userRepository.user?.vehicleReservation == null }
        }
    }
}
