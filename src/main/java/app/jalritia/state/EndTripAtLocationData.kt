/*
 * Wraps the required endTripAtLocation result as Apollo mutation data, printed as
 * Data(endTripAtLocation=...).
 */
package app.jalritia.state

import com.apollographql.apollo3.api.Mutation

/**
 * endTripAtLocation is non-null.
 */
data class EndTripAtLocationData(
    val endTripAtLocation: RemoteEndTripAtLocationResponse,
) : Mutation.Data {

    override fun toString() = "Data(endTripAtLocation=$endTripAtLocation)"
}
