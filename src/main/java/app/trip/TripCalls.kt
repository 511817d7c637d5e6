package app.trip

import app.session.TripRepository
import app.state.AuthErrorHandler
import jalritia.api.JalritiaApi

/*
 * The names the trip screens call their repository's and helpers' members by.
 */

val TripRepository.tripService: JalritiaApi get() = remoteDataSource

fun AuthErrorHandler.handle(e: Throwable) = reportError(e)

/** A new id for a request sent to the vehicle, naming the communicating screen shown meanwhile. */
fun TripRepository.newMessageId(): String = java.util.UUID.randomUUID().toString()
