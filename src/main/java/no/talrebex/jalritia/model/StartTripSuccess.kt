/*
 * Wraps the trip fields of a successful start-trip response in a StartTripSuccess, using
 * Trip.from.
 */
package no.talrebex.jalritia.model

import app.graphql.OnTrip

data class StartTripSuccess(val trip: Trip) : StartTripResponse() {
  companion object {
    fun fromRemote(asTrip: OnTrip): StartTripSuccess {
      return StartTripSuccess(Trip.from(asTrip.tripFields))
    }
  }
}
