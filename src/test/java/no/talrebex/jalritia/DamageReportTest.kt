/*
 * Drives the damage report of an ended trip in Robolectric and checks what reaches the backend.
 * endedTrip must run first: it picks the system, signs in, ends any trip still active, runs and
 * ends a new trip through the API, and launches the main screen. open then taps Report damage and
 * waits for the report list's five rows, which the tests tap by index. closed waits until every
 * fragment from the app.melnotix package is gone.
 */
package no.talrebex.jalritia

import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.melnotix.MelnoTixListFragment
import no.talrebex.jalritia.model.Trip
import no.talrebex.jalritia.model.TripId
import no.talrebex.jalritia.model.UnknownUserLocation
import no.talrebex.jalritia.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The damage report of an ended trip's vehicle, from its summary: pick damage types, describe one, send. */
@RunWith(RobolectricTestRunner::class)
class DamageReportTest : StartApp() {
    /**
     * A getter, so each use asks the graph's provider for the API again rather than keeping one
     * instance.
     */
    private val api get() = graph.jalritiaApiProvider.get()

    /** Opens the report from the ended trip's summary: the report's rows once loaded. */
    private fun open(activity: MainActivity): RecyclerView {
        activity.tap("Report damage")
        // The block yields null until the list fragment's RecyclerView holds five children, one
        // per damage type, so the rows returned are already laid out.
        return await {
            activity.supportFragmentManager.fragments.filterIsInstance<MelnoTixListFragment>().firstOrNull()
                ?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { it.childCount == 5 }
        }
    }

    /**
     * The rider's trip on a vehicle from Aker Brygge, ended there and stored as the app keeps it, and
     * the main screen from the launcher, whose trip screen shows its summary.
     */
    private fun endedTrip(): Pair<Trip, MainActivity> {
        pickSystem("testby")
        signIn("+4799999999")
        val ended = inApp {
            // An empty active trip id means there is no active trip; any other id is ended first,
            // before a new trip is started.
            api.getActiveTripId().value.takeIf { it.isNotEmpty() }?.let { api.endTrip(TripId(it), UnknownUserLocation) }
            val trip = api.startTrip("day-pass", api.getDockGroupVehicles("aker-brygge").first().id, UnknownUserLocation)
            // The ended trip is written to the trip repository, which is where the launched main
            // screen's trip summary comes from.
            api.endVirtualTrip(trip.id, "aker-brygge", UnknownUserLocation).also { graph.tripRepositoryProvider.get().updateTrip(it) }
        }
        return ended to follow(launch()) as MainActivity
    }

    /**
     * Checks whether any fragment's class lives in app.melnotix; takeIf turns false into null, so
     * only true, meaning the report's screens are gone, is returned.
     */
    private fun closed(activity: MainActivity) =
        await { activity.supportFragmentManager.fragments.none { it.javaClass.name.startsWith("app.melnotix.") }.takeIf { it } }

    @Test
    fun pickedDamageTypesAreSentForTheTripsVehicle() {
        val (trip, activity) = endedTrip()

        val rows = open(activity)
        // Row indices used below follow this order: 0 is Brakes, 1 Chain, 3 Tyres and 4 Other
        // damage.
        assertEquals(listOf("Brakes", "Chain", "Lights", "Tyres", "Other damage"), texts(rows))
        val send = activity.findViewById<Button>(R.id.sendButton)
        // No type is picked yet, so sending is off.
        assertFalse(send.isEnabled)
        show(activity, "damage-report")
        tap(rows.getChildAt(0))
        tap(rows.getChildAt(3))
        await { send.isEnabled.takeIf { it } }
        tap(send)

        // Matched only once the newest report carries exactly brakes and tyres, in the order the
        // rows were tapped (0, then 3).
        val report = await { backend.damageReports().lastOrNull()?.takeIf { it["damageTypeIds"] == listOf("brakes", "tyres") } }
        assertEquals(trip.vehicle!!.id, report["vehicleId"])
        assertEquals(trip.id.value, report["tripId"])
        // With no description written, the report holds no comment.
        assertNull(report["comment"])
        closed(activity)
    }

    @Test
    fun aDescriptionWrittenOnItsScreenIsSentWithThePickedType() {
        val (trip, activity) = endedTrip()

        val rows = open(activity)
        // Chain is picked as a type, while Other damage (row 4) opens the description screen
        // awaited below.
        tap(rows.getChildAt(1))
        tap(rows.getChildAt(4))
        val input = await { activity.findViewById<EditText>(R.id.descriptionInput) }
        input.setText("Bent pedal")
        show(activity, "damage-description")
        // firstImage sends from the description screen; the report carries the typed comment and
        // the one picked type.
        tap(activity.findViewById<View>(R.id.firstImage))

        val report = await { backend.damageReports().lastOrNull()?.takeIf { it["comment"] == "Bent pedal" } }
        assertEquals(trip.vehicle!!.id, report["vehicleId"])
        assertEquals(listOf("chain"), report["damageTypeIds"])
        closed(activity)
    }

    @Test
    fun aBlankDescriptionAloneSendsNothingAndAWrittenOneIsSentWithNoTypes() {
        val (trip, activity) = endedTrip()
        val rows = open(activity)
        // Only Other damage is tapped, so no damage type is picked when the description is sent.
        tap(rows.getChildAt(4))
        val input = await { activity.findViewById<EditText>(R.id.descriptionInput) }
        // The count taken before the blank attempt lets any report sent by it show up as growth.
        val sent = backend.damageReports().size
        input.setText("   ")

        // A whitespace-only description sends nothing and leaves Send disabled, as the next two
        // asserts check.
        tap(activity.findViewById<View>(R.id.firstImage))

        assertEquals(sent, backend.damageReports().size)
        assertFalse(activity.findViewById<Button>(R.id.sendButton).isEnabled)
        input.setText("Loose saddle")
        tap(activity.findViewById<View>(R.id.firstImage))

        val report = await { backend.damageReports().lastOrNull()?.takeIf { it["comment"] == "Loose saddle" } }
        assertEquals(trip.id.value, report["tripId"])
        // A written description alone still sends, with an empty type list rather than a missing
        // one.
        assertEquals(emptyList<String>(), report["damageTypeIds"])
        closed(activity)
    }
}
