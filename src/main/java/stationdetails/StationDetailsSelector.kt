/*
 * Reads one property from a User, Station, Trip or VehiclesAtStationViewState, chosen by an
 * integer selector, for use as a mapping function. The companion holds one shared instance per
 * selector.
 */
package stationdetails

import kotlin.jvm.internal.Lambda
import no.talrebex.jalritia.model.Station
import no.talrebex.jalritia.model.Trip
import no.talrebex.jalritia.model.User

// Shared property selectors; each instance reads one value from its input, or null when the input is null.
class StationDetailsSelector(arity: Int, val selector: Int) : Lambda<Any?>(arity), (Any?) -> Any? {

    /**
     * Selectors 0 to 3 pass a null input through as null. Any other selector casts without a null
     * check, so a null input throws there.
     */
    override fun invoke(value: Any?): Any? {
        when (selector) {
            0 -> return (value as User?)?.vehicleReservation
            1 -> return (value as Station?)?.type
            2 -> return (value as Trip?)?.isExtraTimeLastAttempt
            // isPossibleToRequestExtraTime is called only when the trip is non-null.
            3 -> return (value as Trip?)?.isPossibleToRequestExtraTime()
            else -> return (value as VehiclesAtStationViewState).list
        }
    }
    /**
     * All five shared instances have arity 1 and selectors 0 to 4, in declaration order.
     */
    companion object {
val vehicleReservationMapper = StationDetailsSelector(1, 0)
val stationTypeMapper = StationDetailsSelector(1, 1)
val extraTimeLastAttemptMapper = StationDetailsSelector(1, 2)
val possibleExtraTimeMapper = StationDetailsSelector(1, 3)
val tripListMapper = StationDetailsSelector(1, 4)
    }
}
