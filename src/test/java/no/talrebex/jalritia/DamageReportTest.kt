package no.talrebex.jalritia

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.jalritia.state.ViewModelFactoryProvider2
import app.melnotix.MelnoTixListFragment
import kotlinx.coroutines.runBlocking
import no.talrebex.jalritia.model.CustomDamageType
import no.talrebex.jalritia.model.PredefinedDamageType
import no.talrebex.jalritia.model.Trip
import no.talrebex.jalritia.model.TripId
import no.talrebex.jalritia.model.UnknownUserLocation
import no.talrebex.jalritia.ui.main.MainActivity
import no.talrebex.jalritia.ui.melnotix.MelnoTixViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The damage report of an ended trip's vehicle, from its summary: pick damage types, describe one, send. */
@RunWith(RobolectricTestRunner::class)
class DamageReportTest : StartApp() {
    private val api get() = graph.jalritiaApiProvider.get()

    /** The rider's trip under way on a vehicle from Jernbanetorget. */
    private fun trip(): Trip = runBlocking {
        api.getActiveTripId().value.takeIf { it.isNotEmpty() }?.let { api.endTrip(TripId(it), UnknownUserLocation) }
        api.startTrip("day-pass", api.getDockGroupVehicles("jernbanetorget").first().id, UnknownUserLocation)
    }

    private fun viewModel(vehicleId: String): MelnoTixViewModel =
        (ViewModelFactoryProvider2(graph, null, 34).get() as MelnoTixViewModel).also {
            it.vehicleId = vehicleId
            runBlocking { it.fetchDamageTypes(vehicleId) }
        }

    /** A visible button reading text under view, or null. */
    private fun button(view: View, text: String): Button? = when {
        view is Button -> view.takeIf { it.isShown && it.text == text }
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { button(view.getChildAt(it), text) }
        else -> null
    }

    /** Opens the report from the ended trip's summary: the report's rows once loaded. */
    private fun open(activity: MainActivity): RecyclerView {
        await { button(activity.window.decorView, "Report damage") }.performClick()
        return await {
            activity.supportFragmentManager.fragments.filterIsInstance<MelnoTixListFragment>().firstOrNull()
                ?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { it.childCount == 5 }
        }
    }

    /** The rider's ended trip, stored as the app keeps it, and the main screen, whose trip screen shows its summary. */
    private fun endedTrip(): Pair<Trip, MainActivity> {
        val ended = runBlocking { api.endTrip(trip().id, UnknownUserLocation).also { graph.tripRepositoryProvider.get().updateTrip(it) } }
        return ended to Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun closed(activity: MainActivity) =
        await { activity.supportFragmentManager.fragments.none { it.javaClass.name.startsWith("app.melnotix.") }.takeIf { it } }

    @Test
    fun pickedDamageTypesAreSentForTheTripsVehicle() {
        pickSystem("testby")
        signIn("+4799999999")
        val (trip, activity) = endedTrip()

        val rows = open(activity)
        assertEquals(listOf("Brakes", "Chain", "Lights", "Tyres", "Other damage"), texts(rows))
        val send = activity.findViewById<Button>(R.id.sendButton)
        assertFalse(send.isEnabled)
        rows.getChildAt(0).performClick()
        rows.getChildAt(3).performClick()
        await { send.isEnabled.takeIf { it } }
        send.performClick()

        val report = await { backend.damageReports().lastOrNull()?.takeIf { it["damageTypeIds"] == listOf("brakes", "tyres") } }
        assertEquals(trip.vehicle!!.id, report["vehicleId"])
        assertEquals(trip.id.value, report["tripId"])
        assertNull(report["comment"])
        closed(activity)
    }

    @Test
    fun aDescriptionWrittenOnItsScreenIsSentWithThePickedType() {
        pickSystem("testby")
        signIn("+4799999999")
        val (trip, activity) = endedTrip()

        val rows = open(activity)
        rows.getChildAt(1).performClick()
        rows.getChildAt(4).performClick()
        val input = await { activity.findViewById<EditText>(R.id.descriptionInput) }
        input.setText("Bent pedal")
        activity.findViewById<View>(R.id.firstImage).performClick()

        val report = await { backend.damageReports().lastOrNull()?.takeIf { it["comment"] == "Bent pedal" } }
        assertEquals(trip.vehicle!!.id, report["vehicleId"])
        assertEquals(listOf("chain"), report["damageTypeIds"])
        closed(activity)
    }

    @Test
    fun nothingPickedOrDescribedSendsNothing() {
        pickSystem("testby")
        signIn("+4799999999")
        val viewModel = viewModel(runBlocking { api.getDockGroupVehicles("aker-brygge").first().id })
        viewModel.registerDamageType("CUSTOM_DAMAGE_TYPE") {}
        viewModel.selectDamageType("CUSTOM_DAMAGE_TYPE") { if (it is CustomDamageType) CustomDamageType(it.id, "   ") else it }
        val sent = backend.damageReports().size

        viewModel.submit.value = true
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(viewModel.viewStateLiveData.value!!.isMelnoTixButtonEnabled)
        assertEquals(sent, backend.damageReports().size)
        assertNull(viewModel.closeScreen.value)
    }

    @Test
    fun aDescriptionAloneIsSentAsTheCommentWithNoTypes() {
        pickSystem("testby")
        signIn("+4799999999")
        val vehicleId = runBlocking { api.getDockGroupVehicles("aker-brygge").first().id }
        val viewModel = viewModel(vehicleId)
        viewModel.registerDamageType("CUSTOM_DAMAGE_TYPE") {}
        viewModel.selectDamageType("chain") { if (it.id == "chain") PredefinedDamageType(it.id, it.description, true) else it }
        viewModel.selectDamageType("chain") { if (it.id == "chain") PredefinedDamageType(it.id, it.description, false) else it }
        viewModel.selectDamageType("CUSTOM_DAMAGE_TYPE") { if (it is CustomDamageType) CustomDamageType(it.id, "Loose saddle") else it }

        viewModel.submit.value = true

        val report = await { backend.damageReports().lastOrNull()?.takeIf { it["comment"] == "Loose saddle" } }
        assertEquals(vehicleId, report["vehicleId"])
        assertNull(report["tripId"])
        assertEquals(emptyList<String>(), report["damageTypeIds"])
        assertTrue(await { viewModel.closeScreen.value })
    }

    @Test
    fun aReportTheServerTurnsDownKeepsTheScreenOpen() {
        pickSystem("testby")
        signIn("+4799999999")
        val viewModel = viewModel(runBlocking { api.getDockGroupVehicles("aker-brygge").first().id })
        // A type the system does not list (the list went stale).
        viewModel.selectDamageType("chain") { if (it.id == "chain") PredefinedDamageType("saddle", "Saddle", true) else it }
        val sent = backend.damageReports().size

        viewModel.submit.value = true
        await { viewModel.viewStateLiveData.value!!.takeIf { !it.isLoading } }

        assertEquals(sent, backend.damageReports().size)
        assertNull(viewModel.closeScreen.value)
        assertTrue(viewModel.viewStateLiveData.value!!.isMelnoTixButtonEnabled)
    }
}
