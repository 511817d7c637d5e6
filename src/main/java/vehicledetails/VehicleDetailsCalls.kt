/*
 * Thin extension adapters: each forwards to exactly one member of a repository or helper under
 * another name. They add no state and, apart from the docking-fee toggle's false default, no
 * logic.
 */
package vehicledetails

import app.session.FeatureToggleRepository
import app.session.TripRepository
import app.session.UserSessionManager
import app.state.AuthErrorHandler
import app.state.CurrencyFormatter
import app.state.ErrorMessages
import app.state.SingleLiveEvent
import app.state.UserLocationHolder
import app.jalritia.state.ResourcesProvider
import app.session.SystemMetadataRepository
import jalritia.api.JalritiaApi
import no.talrebex.jalritia.model.Trip
import no.talrebex.jalritia.model.UserLocation
import no.talrebex.jalritia.model.VehicleReservation

/*
 * The names the vehicle details view model calls its repositories' and helpers' members by.
 */

fun AuthErrorHandler.handle(e: Throwable) = reportError(e)

fun UserLocationHolder.currentLocation(): UserLocation = location

/** Sends event to the one observer, once. */
fun <T> SingleLiveEvent<T>.fire(event: T) {
    value = event
}

/**
 * Both api properties expose remoteDataSource, so callers reach the backend API the same way from
 * either repository.
 */
val TripRepository.api: JalritiaApi get() = remoteDataSource

val UserSessionManager.api: JalritiaApi get() = remoteDataSource

suspend fun TripRepository.saveTrip(trip: Trip) = updateTrip(trip)

suspend fun UserSessionManager.setActiveReservation(reservation: VehicleReservation?) = updateReservation(reservation)

/** False until the toggles have loaded, like the other toggles. */
fun FeatureToggleRepository.isDockingFeeEnabled(): Boolean = toggles.value?.isDockingFeeEnabled ?: false

/**
 * Unlike isDockingFeeEnabled, the answer here, whether toggles have loaded or not, comes entirely
 * from isVehicleReservationEnabled.
 */
fun FeatureToggleRepository.isReservationEnabled(): Boolean = isVehicleReservationEnabled()

/**
 * All five inputs pass to buildErrorMessage unchanged and in the same order.
 */
fun ErrorMessages.describeUnlockError(
    e: Exception,
    resourcesProvider: ResourcesProvider,
    systemRepository: SystemMetadataRepository,
    userRepository: UserSessionManager,
    currencyFormatter: CurrencyFormatter
): String = buildErrorMessage(e, resourcesProvider, systemRepository, userRepository, currencyFormatter)
