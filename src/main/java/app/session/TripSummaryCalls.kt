package app.session

import no.talrebex.jalritia.model.AsyncProcessStatus
import no.talrebex.jalritia.model.PaymentDocumentType
import no.talrebex.jalritia.model.Trip
import no.talrebex.jalritia.model.TripId
import timber.log.Timber

/**
 * The whole trip tripId in the current system, read from the platform.
 */
suspend fun TripRepository.getTrip(tripId: String): Trip =
    remoteDataSource.getTrip(systemIdRepository.systemId, TripId(tripId))

/**
 * Sends the rider's rating of trip; without a trip there is nothing to rate. A failed request is
 * only logged: the rating is not asked again.
 */
suspend fun TripRepository.rateTrip(trip: Trip?, rating: Int) {
    if (trip == null) return
    try {
        remoteDataSource.rateTrip(trip.id, rating)
    } catch (e: Exception) {
        Timber.w(e, "Rating Trip#${trip.id} failed.")
    }
}

/**
 * Where the payment of the order or invoice token stands.
 */
suspend fun PaymentRepository.fetchOrderCompletion(token: String, documentType: PaymentDocumentType): AsyncProcessStatus =
    api.getAsyncProcessStatus(token, documentType)
