/*
 * Picks success or error by __typename: "Trip" becomes StartTripSuccess, and any other typename
 * becomes StartTripError.
 */
package no.talrebex.jalritia.model

import app.graphql.TripResponseFields

sealed class StartTripResponse {
  companion object {
    fun fromRemote(response: TripResponseFields): StartTripResponse =
      when (response.__typename) {
        "Trip" -> StartTripSuccess.fromRemote(response.onTrip!!)
        else -> StartTripError.fromRemote(response)
      }
  }
}
