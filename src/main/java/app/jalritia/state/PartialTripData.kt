package app.jalritia.state

import com.apollographql.apollo3.api.Query

/**
 * trip is null when the server finds no such trip.
 */
data class PartialTripData(
    val trip: ActiveTripData?,
) : Query.Data {

    override fun toString() = "Data(trip=$trip)"
}
