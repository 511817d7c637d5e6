/*
 * Wraps the required endTrip result as Apollo mutation data, printed as Data(endTrip=...).
 */
package app.jalritia.state

import com.apollographql.apollo3.api.Mutation

/**
 * endTrip is non-null.
 */
data class EndTripData(
    val endTrip: EndTripResult,
) : Mutation.Data {

    override fun toString() = "Data(endTrip=$endTrip)"
}
