package app.session

import no.talrebex.jalritia.model.Trip
import no.talrebex.jalritia.model.TripId
import timber.log.Timber

/** The whole trip tripId as the platform has it now. */
suspend fun TripRepository.refreshTrip(tripId: TripId): Trip = getTrip(tripId.value)

/** The trip kept in memory, which a partial update is merged into. */
val TripRepository.cachedTrip: Trip? get() = currentTrip

/** A failed trip poll is logged; the work is tried again. */
fun TripRepository.notifyFetchFailed(e: Exception) = Timber.w(e, "Polling Trip#${currentTrip?.id} failed.")
