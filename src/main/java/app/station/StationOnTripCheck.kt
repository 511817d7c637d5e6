/*
 * Holds an immutable snapshot of the trip, station, vehicle, location and dock conditions used for
 * checks at a station during a trip. The no-argument constructor provides an all-false baseline,
 * which serves both as the initial value and as the fallback snapshot. extraTimeResult reduces the
 * five-way extraTimeState to a yes/no ExtraTimeAvailability. Being a data class, two snapshots
 * with equal fields compare equal.
 */
package app.station

import java.util.concurrent.atomic.AtomicLong
import no.talrebex.jalritia.model.ExtraTimeState
import no.talrebex.jalritia.model.StationType

data class StationOnTripCheck(

    /* Trip */
    val isTripInProgress: Boolean,

    val mockedTrips: Boolean,


    /* Station */

    val isStationEnabled: Boolean,
    val stationType: StationType,

    /* Vehicle */

    val isVehicleVirtuallyCapable: Boolean,


    /* Location */

    val isUserLocationKnown: Boolean,

    val isUserLocationFresh: Boolean,

    val locationTimestamp: Long,

    val isUserLocationAccurate: Boolean,

    val isUserLocationWithinStationLockBounds: Boolean,


    /* Service state */

    val anyParkingDocksAvailable: Boolean,

    val operationsManagesCapacity: Boolean,

    val extraTimeState: ExtraTimeState,


    /* Mixed service state */

    val anyVirtualDocksAvailable: Boolean,
    val anyPhysicalDocksAvailable: Boolean,
    val isVirtualOverflowAllowed: Boolean
) {

    companion object {
        @JvmStatic
        val requestIdCounter = AtomicLong()
    }


    /**
     * The when is exhaustive over ExtraTimeState, so adding a state fails to compile until it is
     * mapped here. Only REQUEST_ALLOWED allows a request.
     */
    fun extraTimeResult(): ExtraTimeAvailability {
        return when (extraTimeState) {
            ExtraTimeState.REQUEST_ALLOWED -> {
                ExtraTimeAvailability.REQUEST_EXTRA_TIME_ALLOWED
            }
            // These two states share a branch, and the next two have separate branches with the
            // same result, so four of the five states give REQUEST_EXTRA_TIME_NOT_ALLOWED.
            ExtraTimeState.AVAILABLE_LATER,
            ExtraTimeState.ALREADY_ACTIVE -> {
                ExtraTimeAvailability.REQUEST_EXTRA_TIME_NOT_ALLOWED
            }
            ExtraTimeState.MAX_ATTEMPTS_REACHED -> {
                ExtraTimeAvailability.REQUEST_EXTRA_TIME_NOT_ALLOWED
            }
            ExtraTimeState.FEATURE_DISABLED -> {
                ExtraTimeAvailability.REQUEST_EXTRA_TIME_NOT_ALLOWED
            }
        }
    }

    /**
     * Baseline snapshot with StationType.UNKNOWN, timestamp 0 and FEATURE_DISABLED, so
     * extraTimeResult on it returns REQUEST_EXTRA_TIME_NOT_ALLOWED.
     */
    constructor() : this(
        isTripInProgress = false,
        mockedTrips = false,

        isStationEnabled = false,
        stationType = StationType.UNKNOWN,

        isVehicleVirtuallyCapable = false,

        isUserLocationKnown = false,
        isUserLocationFresh = false,
        locationTimestamp = 0,
        isUserLocationAccurate = false,
        isUserLocationWithinStationLockBounds = false,

        anyParkingDocksAvailable = false,
        operationsManagesCapacity = false,
        extraTimeState = ExtraTimeState.FEATURE_DISABLED,

        anyVirtualDocksAvailable = false,
        anyPhysicalDocksAvailable = false,
        isVirtualOverflowAllowed = false
    )
}
