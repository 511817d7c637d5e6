package app.session

import no.talrebex.jalritia.model.Trip

/**
 * Usable wherever a (Trip?) -> TripPhysicalDockInfo? function is expected.
 */
object TripToDockInfoMapper: ((Trip?) -> TripPhysicalDockInfo?) {

    /**
     * @return a mapped trip bundle only used for physical docks.
     * */
    override fun invoke(trip: Trip?): TripPhysicalDockInfo? {
        // A null trip gives null rather than an empty info.
        return trip?.let {
            with(it) {
                // The dock number comes from startDockNumberText, the text form.
                TripPhysicalDockInfo(
                    startStationId = startStationId,
                    startDockNumber = startDockNumberText,
                    tripStatus = tripStatus)
            }

        }
    }

}
