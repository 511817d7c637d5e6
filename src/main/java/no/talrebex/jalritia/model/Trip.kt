/*
 * Holds an immutable snapshot of a rental trip and derives UI and fetch decisions from it. The
 * companion `from` builds a trip from a GraphQL `TripFields` response. Updates go through `copy`:
 * `updateTripFromPartial` merges a lighter poll result, `setLastKnownExtraTime` records extra
 * time, and `atVirtualDock` rewrites statuses for virtual-dock trips. Whether extra time may be
 * requested comes from settings, the rental's period count, the free period and the elapsed
 * duration, checked in a fixed order. Remote status enums are mapped to `TripStatus` by their
 * ordinals.
 */
package no.talrebex.jalritia.model

import app.graphql.TripFields
import timber.log.Timber
import app.jalritia.state.Trip2
import app.graphql.type.PaymentCardAction
import app.graphql.type.PolygonClickListener
import app.graphql.type.VehicleData
import app.state.DateTimeUtils
import java.util.Date
import kotlin.math.max

data class Trip(
    val id: TripId = TripId(),
    val tripStatus: TripStatus? = null,
    val durationSeconds: Long? = null,
    val startedAt: Date? = null,
    val startDockNumber: String? = null,
    val isStartingDockPhysical: Boolean = false,
    val startStationId: String? = null,
    val startLocation: VehicleLocation? = null,
    val vehicle: Vehicle? = null,
    val productSubscribedToAtTripStart: Product? = null,
    val rentalDetails: RentalDetails = RentalDetails(),
    val freePeriodMins: Int? = null,
    val extraTimeSettings: ExtraTimeSettings = ExtraTimeSettings(),
    val lastKnownExtraTime: ExtraTime? = null,
    val endedAt: Date? = null,
    val endStationId: String? = null,
    val endLocation: VehicleLocation? = null,
    val paymentDocument: PaymentDocument? = null
) {

    /**
     * A partial fetch needs a start reference (station id or location) and a known vehicle id,
     * because a partial result does not resupply them.
     */
    private fun hasEnoughInitialStateData() = (startStationId != null || startLocation != null) && (vehicle?.id != null)

    /**
     * The checks run in order and the first match wins. A disabled feature therefore reports
     * FEATURE_DISABLED even while an extra time is still running, and an active extra time hides a
     * reached limit.
     */
    fun isPossibleToRequestExtraTime(): ExtraTimeState {
        return when {
            !isExtraTimeFeatureEnabled() -> ExtraTimeState.FEATURE_DISABLED
            isExtraTimeActive(lastKnownExtraTime) -> ExtraTimeState.ALREADY_ACTIVE
            isExtraTimeMaxAttemptReached() -> ExtraTimeState.MAX_ATTEMPTS_REACHED
            !isExtraTimeAvailableNow() -> ExtraTimeState.AVAILABLE_LATER
            else -> ExtraTimeState.REQUEST_ALLOWED
        }
    }

    private fun isExtraTimeFeatureEnabled(): Boolean = extraTimeSettings.isFeatureEnabled

    /**
     * Extra time counts as active only while time remains before its expiry, so an expired one
     * lets the later checks decide.
     */
    private fun isExtraTimeActive(lastKnownExtraTime: ExtraTime?): Boolean {
        val expiresAt = lastKnownExtraTime?.expiresAt
        return DateTimeUtils.durationUntil(expiresAt) > 0
    }

    private fun isExtraTimeMaxAttemptReached(): Boolean {
        // A maximum of zero means no limit, so the count is never compared against it.
        if (extraTimeSettings.maxTripExtraTimePeriodCount == 0) return false

        return rentalDetails.extraTimePeriodCount >= extraTimeSettings.maxTripExtraTimePeriodCount
    }

    val isExtraTimeLastAttempt: Boolean
        get() {
            if (extraTimeSettings.maxTripExtraTimePeriodCount == 0) return false

            // This is true when exactly one period is left. For example, with a maximum of 3 and 2
            // periods used, 2 == 3 - 1 holds.
            return rentalDetails.extraTimePeriodCount == extraTimeSettings.maxTripExtraTimePeriodCount.minus(1)
        }

    /**
     * Requests open a set number of minutes before the free period ends. With freePeriodMins 30
     * and a lead time of 10, the threshold is (30 - 10) * 60 = 1200 s, so a trip at 1201 s
     * qualifies. A missing free period or duration counts as 0.
     */
    private fun isExtraTimeAvailableNow(): Boolean {
        val tripDurationInSeconds = durationSeconds ?: 0L
        val durationOfPaidTrip = max((freePeriodMins ?: 0) - extraTimeSettings.timeToRequestExtraTimeInMinutes, 0)
            .times(60)
        // When the free period is shorter than the lead time, for example 5 < 10, requesting is
        // never offered for this trip.
        if (freePeriodMins ?: 0 < extraTimeSettings.timeToRequestExtraTimeInMinutes) return false

        return tripDurationInSeconds > durationOfPaidTrip
    }

    val activeTripDurationSeconds: Long
        get() = rentalDetails.durationInSeconds

    val currentActiveState: ActiveState
        get() = if (activeTripDurationSeconds < 60) ActiveState.ACTIVE_JUST_STARTED else ActiveState.ACTIVE

    enum class ActiveState {
        ACTIVE_JUST_STARTED,
        ACTIVE
    }

    enum class EndState {
        ENDED_CANCELLED,
        ENDED
    }

    val meteredCost: Double
        get() = rentalDetails.cost

    val startDockNumberText: String
        get() = startDockNumber ?: UNKNOWN_DOCK_NUMBER

    /**
     * PARTIAL applies only to a trip whose status is known and not ended, and which already has
     * its start and vehicle data. A null status, an ended trip or a trip missing that data needs a
     * FULL fetch.
     */
    fun getTripFetchType(): TripFetchType {
        return if (tripStatus != null &&
            tripStatus != TripStatus.UNKNOWN &&
            tripStatus != TripStatus.COMPLETED &&
            tripStatus != TripStatus.CANCELLED &&
            hasEnoughInitialStateData()
        ) {
            TripFetchType.PARTIAL
        } else {
            TripFetchType.FULL
        }
    }

    val vehicleDescription: String
        get() = vehicle?.description ?: ""

    fun logExpiryTime(vehicleCategory: VehicleCategory) {
        val tripMinutesAllowed =
            productSubscribedToAtTripStart?.getPriceMatrixTripDurationLimitInMin(vehicleCategory) ?: -1
        Timber.d("Defined trip duration limit: $tripMinutesAllowed min")
        Timber.d("Trip expiresAt ${DateTimeUtils.addMinutes(tripMinutesAllowed, startedAt)}")
    }

    val isNonActivePlaceholder: Boolean
        get() = id.value.isEmpty()

    val isEnded: Boolean
        get() = tripStatus == TripStatus.CANCELLED || tripStatus == TripStatus.COMPLETED

    fun setLastKnownExtraTime(extraTime: ExtraTime?) = copy(lastKnownExtraTime = extraTime)

    /**
     * A trip taken from a station's virtual dock has the virtual dock statuses: under way it is
     * ONGOING (ONGOING_ALL_PAYMENT_METHODS_FAILED once the server invoices it because no payment
     * method could pay, an invoice whose collection failed), its vehicle waiting for the rider it
     * is READY. Other trips are left as they are.
     */
    fun atVirtualDock(): Trip = if (startStationId == null || isStartingDockPhysical) this else when (tripStatus) {
        // For any other payment document type, or when there is none, the safe cast gives null and
        // the status becomes plain ONGOING.
        TripStatus.IN_PROGRESS -> copy(tripStatus = if ((paymentDocument as? PostTripInvoice)?.status == InvoiceStatus.COLLECTION_FAILED)
            TripStatus.ONGOING_ALL_PAYMENT_METHODS_FAILED else TripStatus.ONGOING)
        TripStatus.AWAITING_UNLOCK_INTERACTION -> copy(tripStatus = TripStatus.READY)
        else -> this
    }

    fun updateTripFromPartial(partialTrip: PartialTrip): Trip {
        // A partial result for a different trip is logged and ignored, so a stale poll cannot
        // overwrite the current trip's state.
        if (id != partialTrip.id) {
            Timber.e("Partial id for wrong trip: current - $id, partial - ${partialTrip.id}")
            return this
        }
        return copy(
            tripStatus = partialTrip.tripStatus,
            durationSeconds = partialTrip.durationInSeconds,
            rentalDetails = partialTrip.rentalDetails,
            vehicle = vehicle?.copy(batteryCharge = partialTrip.vehicleBatteryCharge)
        )
    }

    enum class TripStatus {
        AWAITING_WAKE_EVENT,
        AWAITING_INTERACTION_CONFIRMATION,
        AWAITING_UNLOCK_INTERACTION,
        AWAITING_VEHICLE_SELECTION,
        AWAITING_VEHICLE_UNLOCK,
        IN_PROGRESS,
        AWAITING_BOLT_LOCK_ARMED,
        AWAITING_BOLT_LOCKED,
        AWAITING_VEHICLE_RESUME,
        AWAITING_WAKE_EVENT_ON_RESUME,
        AWAITING_VEHICLE_SELF_LOCK,
        AWAITING_GEOPOSITION,
        BOLT_JAM_DURING_OPENING,
        BOLT_JAM_DURING_CLOSING,
        DOCKING_JAMMED,
        REMOVED_JAMMED,
        ON_HOLD,
        COMPLETED,
        CANCELLED,
        // The states of a virtual dock trip.
        ONGOING,
        ONGOING_ALL_PAYMENT_METHODS_FAILED,
        READY,
        UNKNOWN;

        companion object {
            /**
             * Because mapping relies on the ordinal, reordering the remote enum's constants would
             * silently change which status is produced. Ordinals beyond 4 become UNKNOWN.
             */
            fun fromRemoteTripState(tripState: PaymentCardAction): TripStatus {
                // Matched by the ordinal of the remote enum
                return when (tripState.ordinal) {
                    0 -> AWAITING_VEHICLE_UNLOCK
                    1 -> IN_PROGRESS
                    2 -> ON_HOLD
                    3 -> COMPLETED
                    4 -> CANCELLED
                    else -> UNKNOWN
                }
            }

            fun fromRemoteUserVehicleState(userVehicleState: VehicleData?): TripStatus {
                // A null remote state becomes -1 and falls through to UNKNOWN with a warning, as
                // does any unlisted ordinal such as 17.
                return when (userVehicleState?.ordinal ?: -1) {
                    // Matched by the ordinal of the remote enum
                    1 -> AWAITING_WAKE_EVENT
                    6 -> AWAITING_INTERACTION_CONFIRMATION
                    7 -> AWAITING_UNLOCK_INTERACTION
                    0 -> AWAITING_VEHICLE_SELECTION
                    5 -> AWAITING_VEHICLE_UNLOCK
                    13 -> IN_PROGRESS
                    3 -> AWAITING_BOLT_LOCK_ARMED
                    4 -> AWAITING_BOLT_LOCKED
                    8 -> AWAITING_VEHICLE_RESUME
                    2 -> AWAITING_WAKE_EVENT_ON_RESUME
                    18 -> AWAITING_VEHICLE_SELF_LOCK
                    19 -> AWAITING_GEOPOSITION
                    10 -> BOLT_JAM_DURING_CLOSING
                    9 -> BOLT_JAM_DURING_OPENING
                    11 -> DOCKING_JAMMED
                    12 -> REMOVED_JAMMED
                    14 -> ON_HOLD
                    15 -> COMPLETED
                    16 -> CANCELLED
                    else -> {
                        Timber.w("Unknown userVehicleState received from server. State received was: $userVehicleState")
                        UNKNOWN
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Shown in place of the dock number when the trip has no start dock number.
         */
        const val UNKNOWN_DOCK_NUMBER = "?"

        fun nonActiveTripInstance() = Trip()

        /**
         * Unwraps the query result and delegates to the `TripFields` overload.
         */
        fun from(graphQlResponse: Trip2) = from(graphQlResponse.tripFields)

        /**
         * A missing duration becomes 0 rather than null. A trip without a start dock gets a null
         * dock number, a null station id and isStartingDockPhysical false. The rental details and
         * extra-time settings are read from the same nested fields.
         */
        fun from(tripFields: TripFields) = Trip(
            id = TripId(tripFields.id),
            tripStatus = TripStatus.fromRemoteUserVehicleState(tripFields.userVehicleState),
            durationSeconds = tripFields.duration?.toLong() ?: 0,
            startedAt = tripFields.startedAt,
            startDockNumber = tripFields.startDock?.number?.toString(),
            isStartingDockPhysical = tripFields.startDock?.type == PolygonClickListener.physical,
            startStationId = tripFields.startDock?.dockGroup?.id,
            startLocation = VehicleLocation.fromStartLocation(tripFields.startLocation),
            vehicle = tripFields.vehicle?.vehicleFields?.let { Vehicle.fromRemote(it) },
            productSubscribedToAtTripStart = tripFields.subscription?.product?.productFields?.let {
                // The product is built only when the subscription carries product fields;
                // otherwise it stays null and `logExpiryTime` logs -1.
                Product.from(
                    it
                )
            },
            rentalDetails = RentalDetails.fromRemote(tripFields.rentalDetails.rentalDetailsFields),
            freePeriodMins = tripFields.freePeriodMins,
            extraTimeSettings = ExtraTimeSettings.fromRemote(tripFields.rentalDetails.rentalDetailsFields.tripAdditionalMinutesSettings),
            lastKnownExtraTime = ExtraTime.fromRemote(tripFields.lastTripAdditionalMinutes),
            endedAt = tripFields.endedAt,
            endStationId = tripFields.endDock?.dockGroup?.id,
            endLocation = VehicleLocation.fromEndLocation(tripFields.endLocation),
            paymentDocument = tripFields.paymentDocument?.let { PaymentDocument.fromRemote(it) }
        )
    }
}
