/*
 * Carries the RateTrip mutation's answer for Apollo to hand back as data.
 */
package app.jalritia.state

import com.apollographql.apollo3.api.Mutation

/**
 * rateTrip may be null.
 */
data class RateTripData(
    val rateTrip: UserRating?,
) : Mutation.Data {

    override fun toString() = "Data(rateTrip=$rateTrip)"
}
