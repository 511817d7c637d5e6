/*
 * Maps an optional trip model into the TripEntity used by the session, converting each nested part
 * into its entity form. A null trip yields a no-argument TripEntity. Statuses and enum values are
 * translated by name, with UNKNOWN as the fallback. Seconds and minutes become kotlin.time
 * durations, and a missing free period becomes zero. Product and vehicle go through ProductMapper
 * and VehicleMapper. Each build call maps the trip held since construction again and caches
 * nothing.
 */
package app.session

import app.data.entities.*
import app.util.toTimestamp as toKotlinInstant
import app.util.mapping.ProductMapper
import app.util.mapping.VehicleMapper
import no.talrebex.jalritia.model.PostTripInvoice
import no.talrebex.jalritia.model.PostTripOrder
import no.talrebex.jalritia.model.Trip
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import app.data.entities.CoordinateEntity as Coordinate

/**
 * Builds the trip entity for a trip.
 *
 * @property trip the trip to map, or null.
 */
class TripStateBuilder(private val trip: Trip?) {

    /**
     * @return a trip entity mapped from an optional trip.
     */
    fun build(): TripEntity  {
        // The trip is captured in a val, so the null check smart-casts it for the whole mapping
        // below.
        return if (trip != null) {
            // The id is unwrapped to its raw value and rewrapped in TripIdEntity.
            TripEntity(
                id = TripIdEntity(trip.id.value),
                status = trip.tripStatus?.let { tripStatus ->
                    when (tripStatus) {
                        // A null tripStatus leaves status null. Each listed status maps to the
                        // TripCode of the same name, and any status not listed here falls through
                        // to UNKNOWN. A new Trip.TripStatus value therefore shows up as UNKNOWN
                        // until it is added to this list.
                        Trip.TripStatus.AWAITING_VEHICLE_UNLOCK -> TripCode.AWAITING_VEHICLE_UNLOCK
                        Trip.TripStatus.CANCELLED -> TripCode.CANCELLED
                        Trip.TripStatus.COMPLETED -> TripCode.COMPLETED
                        Trip.TripStatus.IN_PROGRESS -> TripCode.IN_PROGRESS
                        Trip.TripStatus.AWAITING_INTERACTION_CONFIRMATION -> TripCode.AWAITING_INTERACTION_CONFIRMATION
                        Trip.TripStatus.AWAITING_WAKE_EVENT -> TripCode.AWAITING_WAKE_EVENT
                        Trip.TripStatus.AWAITING_UNLOCK_INTERACTION -> TripCode.AWAITING_UNLOCK_INTERACTION
                        Trip.TripStatus.AWAITING_VEHICLE_SELECTION -> TripCode.AWAITING_VEHICLE_SELECTION
                        Trip.TripStatus.AWAITING_BOLT_LOCK_ARMED -> TripCode.AWAITING_BOLT_LOCK_ARMED
                        Trip.TripStatus.AWAITING_BOLT_LOCKED -> TripCode.AWAITING_BOLT_LOCKED
                        Trip.TripStatus.AWAITING_VEHICLE_RESUME -> TripCode.AWAITING_VEHICLE_RESUME
                        Trip.TripStatus.AWAITING_WAKE_EVENT_ON_RESUME -> TripCode.AWAITING_WAKE_EVENT_ON_RESUME
                        Trip.TripStatus.AWAITING_VEHICLE_SELF_LOCK -> TripCode.AWAITING_VEHICLE_SELF_LOCK
                        Trip.TripStatus.AWAITING_GEOPOSITION -> TripCode.AWAITING_GEOPOSITION
                        Trip.TripStatus.BOLT_JAM_DURING_OPENING -> TripCode.BOLT_JAM_DURING_OPENING
                        Trip.TripStatus.BOLT_JAM_DURING_CLOSING -> TripCode.BOLT_JAM_DURING_CLOSING
                        Trip.TripStatus.DOCKING_JAMMED -> TripCode.DOCKING_JAMMED
                        Trip.TripStatus.REMOVED_JAMMED -> TripCode.REMOVED_JAMMED
                        Trip.TripStatus.ON_HOLD -> TripCode.ON_HOLD
                        else -> TripCode.UNKNOWN
                    }
                },
                startedAt = trip.startedAt?.toKotlinInstant(),
                startStationId = trip.startStationId?.let { StationIdEntity(it) },
                startDockNumber = trip.startDockNumber,
                isStartingDockPhysical = trip.isStartingDockPhysical,
                rentalDetails = with (trip.rentalDetails) {
                    // durationInSeconds becomes a Duration; for example, 90 becomes 1m 30s. Cost
                    // and extraTimePeriodCount are copied unchanged.
                    RentalDetailsEntity(cost = cost,
                        duration = durationInSeconds.seconds,
                        extraTimePeriodCount = extraTimePeriodCount)
                },
                paymentDocument = with(trip.paymentDocument) {
                    // Only invoices and orders are mapped. Any other document type, or a null
                    // document, fails both type checks and leaves paymentDocument null.
                    when (this) {
                        is PostTripInvoice -> {
                            PostTripInvoiceEntity(token = token,
                                status = try {
                                    // valueOf matches on the constant's name. A status with no
                                    // InvoiceStatusEntity of the same name throws
                                    // IllegalArgumentException, which is caught here and stored as
                                    // UNKNOWN so the rest of the trip still maps.
                                    InvoiceStatusEntity.valueOf(status.name)
                                } catch(e: IllegalArgumentException) {
                                    InvoiceStatusEntity.UNKNOWN
                                })
                        }

                        is PostTripOrder -> {
                            // Every order line is converted one by one, keeping their order, and
                            // the token and amount are copied unchanged.
                            PostTripOrderEntity(orderToken = orderToken,
                                amount = amount,
                                orderLines = orderLines.map {
                                    item -> OrderLineEntity(
                                    orderLineTitle = item.orderLineTitle,
                                    totalAmount = item.totalAmount,
                                    type = try {
                                        // As with the invoice status, a line type with no matching
                                        // OrderLineTypeEntity name becomes UNKNOWN instead of
                                        // throwing.
                                        OrderLineTypeEntity.valueOf(item.type.name)
                                    } catch (e: IllegalArgumentException) {
                                        OrderLineTypeEntity.UNKNOWN
                                    }
                                )
                                })
                        }

                        else -> {
                            // Documents of other types are dropped here and not kept in any form.
                            null
                        }
                    }
                },
                productForTrip = trip.productSubscribedToAtTripStart?.let {
                    // The mapper only runs when the trip has a product from the start of the trip;
                    // otherwise productForTrip stays null.
                    ProductMapper.toEntity(it)
                },
                vehicle = trip.vehicle?.let {
                    // A trip without a vehicle keeps vehicle null.
                    VehicleMapper.toEntity(it)
                },
                extraTimeSettings = with(trip.extraTimeSettings) {
                    // The settings are copied field by field, and both period values stay in
                    // minutes here, unlike the rental duration.
                    ExtraTimeSettingsEntity(
                        isFeatureEnabled = isFeatureEnabled,
                        maxTripExtraTimePeriodCount = maxTripExtraTimePeriodCount,
                        tripExtraTimePeriodInMinutes = tripExtraTimePeriodInMinutes,
                        timeToRequestExtraTimeInMinutes = timeToRequestExtraTimeInMinutes)
                },
                lastKnownExtraTime = trip.lastKnownExtraTime?.let {
                    // This builds the same entity shape that ExtraTimeStateBuilder writes later,
                    // so the two stay interchangeable.
                    ExtraTimeEntity(
                        createdAt = it.createdAt,
                        duration = it.duration
                    )
                },
                startLocation = trip.startLocation?.let {
                    // A missing location gives null. A location without a coordinate keeps its
                    // address and gets a null coordinate.
                    LocationEntity(address = it.address,
                        coordinate = it.coordinate?.let { coordinate ->
                            Coordinate(
                                latitude = coordinate.latitude,
                                longitude = coordinate.longitude)
                        } )},
                endLocation = trip.endLocation?.let {
                    // The end location follows the same null rules as the start location.
                    LocationEntity(address = it.address,
                        coordinate = it.coordinate?.let { coordinate ->
                            Coordinate(
                                latitude = coordinate.latitude,
                                longitude = coordinate.longitude) }) },
                endedAt = trip.endedAt?.toKotlinInstant(),
                freePeriod = trip.freePeriodMins?.minutes ?: Duration.ZERO,
                endStationId = trip.endStationId?.let { StationIdEntity(it) },
            )
        } else TripEntity()
    }

}
