/*
 * Root of the end-trip result, split into success and error subclasses.
 */
package no.talrebex.jalritia.model

import app.jalritia.state.RemoteEndTripAtLocationResponse

sealed class EndTripAtLocationResponse {

    companion object {

        fun fromRemote(response: RemoteEndTripAtLocationResponse): EndTripAtLocationResponse {
            // Only the type name "Trip" counts as success; every other name goes to the error
            // converter.
            return if (response.__typename == "Trip") {
                EndTripAtLocationSuccess.fromRemote(response.remoteTripSuccess!!)
            } else {
                EndTripAtLocationError.fromRemote(response)
            }
        }
    }
}
