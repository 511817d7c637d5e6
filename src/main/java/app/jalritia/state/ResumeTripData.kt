/*
 * Wraps the resumeTrip answer, a typename with a fragment, as mutation data.
 */
package app.jalritia.state

import com.apollographql.apollo3.api.Mutation

/**
 * resumeTrip is non-null.
 */
data class ResumeTripData(
    val resumeTrip: TypenameWithFragment,
) : Mutation.Data {

    override fun toString() = "Data(resumeTrip=$resumeTrip)"
}
