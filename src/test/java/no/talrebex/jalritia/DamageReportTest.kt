package no.talrebex.jalritia

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.jalritia.state.ViewModelFactoryProvider2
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

/** The damage report of a trip's vehicle: pick damage types, describe one, send. */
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
}
