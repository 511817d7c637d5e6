package app.jalritia.state

import com.apollographql.apollo3.api.Query

/**
 * The trips; the list and its entries may be null.
 */
data class TripsData(
    val trips: List<RemoteTripSuccess?>?,
) : Query.Data {

    override fun toString() = "Data(trips=$trips)"
}
