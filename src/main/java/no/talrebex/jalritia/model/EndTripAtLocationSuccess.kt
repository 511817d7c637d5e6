/*
 * Wraps a Trip, built from the trip fields of a remote trip success payload, as the successful
 * result of an end-trip-at-location request.
 */
package no.talrebex.jalritia.model

import app.jalritia.state.RemoteTripSuccess

data class EndTripAtLocationSuccess(val trip: Trip) : EndTripAtLocationResponse() {

    companion object {
        fun fromRemote(asTrip: RemoteTripSuccess) =
            EndTripAtLocationSuccess(Trip.from(asTrip.tripFields))
    }
}
