/*
 * Builds a failed end-trip result from the server response by turning each remote error kind into
 * a platform error. The public converter branches on the response type name: a station
 * availability error goes to the private overload, which maps error codes to server codes, an
 * unknown trip error keeps its message, and any other name becomes a generic error. Codes that
 * have no mapping are logged and become generic.
 */
package no.talrebex.jalritia.model

import app.graphql.type.EndTripErrorCode as TripStationAvailabilityErrorCode

import timber.log.Timber

import no.talrebex.jalritia.model.UipPlatformError.ServerErrorCode

import app.jalritia.state.OnTripStationAvailabilityError
import app.jalritia.state.RemoteEndTripAtLocationResponse

data class EndTripAtLocationError(
    val serverError: UipPlatformError,
) : EndTripAtLocationResponse() {

    companion object {

        fun fromRemote(response: RemoteEndTripAtLocationResponse): EndTripAtLocationError {
            // Each named branch asserts its fragment is present and throws if it is null.
            val error = when (response.__typename) {
                "TripStationAvailabilityError" -> fromRemote(response.onTripStationAvailabilityError!!)
                "TripUnknownError" -> UipPlatformError(response.remoteTripUnknownError!!.message ?: "N/A")
                else -> {
                    Timber.d("Unknown EntTripAtLocation typename: ${response.__typename}, fallback to generic error.")
                    UipPlatformError(ServerErrorCode.ERR_GENERIC)
                }
            }
            return EndTripAtLocationError(error)
        }

        /**
         * Closed station maps to closed dock group and locked station to invalid dock group.
         */
        private fun fromRemote(availabilityError: OnTripStationAvailabilityError): UipPlatformError {
            val serverErrorCode = when (availabilityError.errorCode) {
                TripStationAvailabilityErrorCode.ERR_STATION_CLOSED -> ServerErrorCode.ERR_DOCKGROUP_CLOSED
                TripStationAvailabilityErrorCode.ERR_STATION_LOCKED -> ServerErrorCode.ERR_INVALID_DOCKGROUP
                else -> {
                    Timber.d("No mapping for TripStationAvailabilityErrorCode ${availabilityError.errorCode} (end trip at location), fallback to generic.")
                    ServerErrorCode.ERR_GENERIC
                }
            }
            return UipPlatformError(serverErrorCode)
        }
    }
}
