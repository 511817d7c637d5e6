package app.session

import no.talrebex.jalritia.model.AsyncProcessStatus
import no.talrebex.jalritia.model.PaymentDocumentType
import no.talrebex.jalritia.model.Trip
import no.talrebex.jalritia.model.TripId

/**
 * The whole trip tripId in the current system, read from the platform.
 */
suspend fun TripRepository.getTrip(tripId: String): Trip =
    remoteDataSource.getTrip(systemIdRepository.systemId, TripId(tripId))

/**
 * Where the payment of the order or invoice token stands.
 */
suspend fun PaymentRepository.fetchOrderCompletion(token: String, documentType: PaymentDocumentType): AsyncProcessStatus =
    api.getAsyncProcessStatus(token, documentType)
