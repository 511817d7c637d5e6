package no.talrebex.jalritia

import androidx.work.WorkManager
import common.BindingValue
import app.jalritia.state.ViewModelFactoryProvider2
import app.session.signIn
import app.trip.OpenFullScreenErrorEvent
import app.trip.startTrip
import kotlinx.coroutines.runBlocking
import no.talrebex.jalritia.model.AuthVerificationMode
import no.talrebex.jalritia.model.Gestalt
import no.talrebex.jalritia.model.LegalConsentInput
import no.talrebex.jalritia.model.TripId
import no.talrebex.jalritia.model.UnknownUserLocation
import no.talrebex.jalritia.model.VehicleCategory
import no.talrebex.jalritia.ui.trip.TripViewModel
import stationdetails.TripStartRequest
import no.talrebex.jalritia.ui.vehicle.VehicleDetailsViewModel
import no.talrebex.jalritia.workers.TripPollingWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import vehicledetails.VehicleMessageEvent

/** Starting a trip with a paid pass, from the vehicle details and at a station, the view models built by the graph's factory. */
@RunWith(RobolectricTestRunner::class)
class TripStartTest : StartApp() {
    /** The polling requests are counted in this test's own WorkManager. */
    @Before
    fun pollInThisApp() = workManagerForThisApp()

    private val api get() = graph.jalritiaApiProvider.get()

    private fun vehicleDetails() = ViewModelFactoryProvider2(graph, null, 51).get() as VehicleDetailsViewModel

    /** Signs in a rider who bought and paid a day pass (their trip from an earlier test ended). */
    private fun riderWithAPass() = runBlocking {
        pickSystem("testby")
        signIn("+4799999999")
        api.getActiveTripId().value.takeIf { it.isNotEmpty() }?.let { api.endTrip(TripId(it), UnknownUserLocation) }
        backend.markPaid(api.placeSubscriptionOrder("day-pass").orderId)
        app.userRepository.syncCurrentUser()
    }

    /** The trip polling requests WorkManager holds. */
    private fun polls() = WorkManager.getInstance(app).getWorkInfosByTag(TripPollingWorker::class.java.name).get().size

    /** The trip the server holds is stored, on vehicleId, and one more polling request is enqueued. */
    private fun assertStartedAndPolled(vehicleId: String, pollsBefore: Int) {
        val onServer = runBlocking { api.getActiveTripId() }
        val stored = graph.tripRepositoryProvider.get().currentTrip!!
        assertEquals(onServer, stored.id)
        assertEquals(vehicleId, stored.vehicle!!.id)
        assertEquals(pollsBefore + 1, polls())
    }

    @Test
    fun riderWithAPassStartsATripWithAFreeFloatingVehicle() {
        riderWithAPass()
        assertEquals("Day pass", app.userRepository.user!!.subscription!!.product!!.name)
        val vehicle = runBlocking { api.getFreeFloatingVehicles(graph.systemIdRepositoryProvider.get().systemId) }.first()

        val before = polls()
        runBlocking { vehicleDetails().unlockFreeFloatingVehicle(vehicle, UnknownUserLocation) }

        assertStartedAndPolled(vehicle.id, before)
    }

    @Test
    fun riderWithAPassStartsATripAtAStation() {
        riderWithAPass()
        val vehicle = runBlocking { api.getDockGroupVehicles("birkelunden") }.first()

        val before = polls()
        runBlocking { vehicleDetails().unlockVehicleAtStation("birkelunden", vehicle) }

        assertStartedAndPolled(vehicle.id, before)
        assertEquals("birkelunden", graph.tripRepositoryProvider.get().currentTrip!!.startStationId)
    }

    @Test
    fun riderWithAPassStartsATripAtAStationOnAVehicleOfTheCategoryPicked() {
        riderWithAPass()
        val viewModel = ViewModelFactoryProvider2(graph, null, 49).get() as TripViewModel

        val before = polls()
        runBlocking { viewModel.startTrip(TripStartRequest("aker-brygge", VehicleCategory.EBIKE)) }

        assertStartedAndPolled("vehicle-5", before)
        assertEquals("aker-brygge", graph.tripRepositoryProvider.get().currentTrip!!.startStationId)
    }

    @Test
    fun aStationWithNoVehicleOfTheCategoryShowsTheServersMessage() {
        riderWithAPass()
        val viewModel = ViewModelFactoryProvider2(graph, null, 49).get() as TripViewModel

        runBlocking { viewModel.startTrip(TripStartRequest("birkelunden", VehicleCategory.BIKE)) }

        val message = graph.systemMetadataRepositoryProvider.get().metadata.gestalt
            .form(viewModel.resourcesProvider, Gestalt.TranslationId.PLATFORM_ERROR_NO_AVAILABLE_VEHICLES)
        assertTrue(message.isNotBlank())
        assertEquals(OpenFullScreenErrorEvent(BindingValue(text = message)), viewModel.actionEvents.value)
        assertEquals(null, graph.tripRepositoryProvider.get().currentTrip)
    }

    @Test
    fun aVehicleOutOfServiceShowsTheServersUnavailableMessage() {
        riderWithAPass()
        val broken = runBlocking { api.getDockGroupVehicles("jernbanetorget") }.first { it.id == "vehicle-3" }
        val viewModel = vehicleDetails()

        runBlocking { viewModel.unlockVehicleAtStation("jernbanetorget", broken) }

        val message = graph.systemMetadataRepositoryProvider.get().metadata.gestalt
            .form(viewModel.resourcesProvider, Gestalt.TranslationId.PLATFORM_ERROR_VEHICLE_NO_LONGER_AVAILABLE)
        assertTrue(message.isNotBlank())
        assertEquals(VehicleMessageEvent(BindingValue(text = message)), viewModel.navigationEvents.value)
        assertEquals(TripId(""), runBlocking { api.getActiveTripId() })
    }

    @Test
    fun aPassOrderedButNotPaidStartsNoTrip() {
        pickSystem("testby")
        runBlocking {
            // A new rider signs up, accepting the system's terms.
            graph.systemMetadataRepositoryProvider.get().syncSystemMetadata()
            val consents = graph.systemMetadataRepositoryProvider.get().metadata.legalConsents.map { LegalConsentInput(it, true) }
            val token = app.userRepository.requestVerificationToken("+4790000001", AuthVerificationMode.SIGNUP, consents)
            app.userRepository.signIn(app.authRepository, token, backend.lastSmsCode("+4790000001"), emptyList())
            api.placeSubscriptionOrder("day-pass")
        }
        runBlocking { app.userRepository.syncCurrentUser() }
        assertEquals(null, app.userRepository.user!!.subscription)
        val vehicle = runBlocking { api.getFreeFloatingVehicles(graph.systemIdRepositoryProvider.get().systemId) }.first()

        runBlocking { vehicleDetails().unlockFreeFloatingVehicle(vehicle, UnknownUserLocation) }

        assertEquals(TripId(""), runBlocking { api.getActiveTripId() })
        assertEquals(null, graph.tripRepositoryProvider.get().currentTrip)
    }
}
