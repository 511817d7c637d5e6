/*
 * Wraps the startTripWithStation answer, a trip or a refusal, as mutation data for Apollo.
 */
package app.jalritia.state

import com.apollographql.apollo3.api.Mutation

/**
 * startTripWithStation is non-null.
 */
data class StartTripWithStationData(
    val startTripWithStation: StartTripStationResult,
) : Mutation.Data {

    override fun toString() = "Data(startTripWithStation=$startTripWithStation)"
}
