/*
 * Mutation result whose non-null pauseTrip is app.state.TypenameWrappedTrip, imported under the
 * PauseTrip alias.
 */
package app.jalritia.state

import app.state.TypenameWrappedTrip as PauseTrip
import com.apollographql.apollo3.api.Mutation

data class PauseTripData(
    val pauseTrip: PauseTrip
) : Mutation.Data {

    override fun toString() = "Data(pauseTrip=$pauseTrip)"
}
