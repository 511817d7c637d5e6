/*
 * Returns its three arguments unchanged as one Triple. Its shape, three values in and one out,
 * fits a three-flow combine transform.
 */
package app.location.consent

// Combines the three location inputs into one Triple
object LocationStateFactory :
    suspend (LocationState, LocationServiceState, Boolean) -> Triple<LocationState, LocationServiceState, Boolean> {
    override suspend fun invoke(
        locationState: LocationState,
        serviceState: LocationServiceState,
        flag: Boolean
    ): Triple<LocationState, LocationServiceState, Boolean> {
        return Triple(locationState, serviceState, flag)
    }
}
