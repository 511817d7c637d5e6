/*
 * Keeps the active trip both as a persisted TripEntity in a DataStore and as an in-memory Trip in
 * currentTrip. Every store change runs through toTrip into the tripState LiveData, and the trip
 * id, presence flag, vehicle info and last known extra time are mapped from it as separate streams
 * that only fire when their value changes. updateTrip writes both copies and logs status changes
 * through the shared TripStatusTracker list. setExtraTime patches only the extra time, and
 * refreshTrip reloads the memory copy from the store.
 */
package app.session

import androidx.datastore.core.DataStore
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import jalritia.api.JalritiaApi
import app.data.entities.PostTripInvoiceEntity
import app.data.entities.PostTripOrderEntity
import app.data.entities.TripEntity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.first
import kotlinx.datetime.Clock
import timber.log.Timber
import no.talrebex.jalritia.model.Coord
import no.talrebex.jalritia.model.ExtraTime
import no.talrebex.jalritia.model.ExtraTimeSettings
import no.talrebex.jalritia.model.InvoiceStatus
import no.talrebex.jalritia.model.LockVisual
import no.talrebex.jalritia.model.OrderLine
import no.talrebex.jalritia.model.OrderLineType
import no.talrebex.jalritia.model.PaymentDocument
import no.talrebex.jalritia.model.PostTripInvoice
import no.talrebex.jalritia.model.PostTripOrder
import no.talrebex.jalritia.model.RentalDetails
import no.talrebex.jalritia.model.Trip
import no.talrebex.jalritia.model.TripId
import no.talrebex.jalritia.model.Vehicle
import no.talrebex.jalritia.model.VehicleCategory
import no.talrebex.jalritia.model.VehicleLocation
import app.state.DistanceUtils
import app.jalritia.state.TripStatusTracker
import app.util.mapping.ProductMapper
import kotlin.time.Duration
import kotlin.time.DurationUnit

class TripRepository(
    val systemIdRepository: SystemIdRepository,
    val tripDataStore: DataStore<TripEntity>,
    val remoteDataSource: JalritiaApi
) {
    /**
     * In-memory copy, separate from tripState; set only by refreshTrip, updateTrip, setExtraTime
     * and clearTrip, so it stays null until one of them runs.
     */
    var currentTrip: Trip? = null

    /**
     * The empty catch swallows a read error and ends the flow, so the LiveData gets no further
     * values after a failed read; toTrip also makes it emit null whenever the stored id is empty.
     */
    val tripState = tripDataStore.data
        .catch { }
        .map { toTrip(it) }.asLiveData()

    /**
     * distinctUntilChanged keeps observers of each derived stream from firing on store writes that
     * leave their own field unchanged.
     */
    val tripIdData = tripState.map(MetadataFieldSelector.TRIP_ID).distinctUntilChanged()
    @Suppress("UNCHECKED_CAST")
    val tripStatusData = (tripState.map(MetadataFieldSelector.TRIP_PRESENT) as LiveData<Boolean>).distinctUntilChanged()
    val vehicleData = tripState.map(TripToDockInfoMapper).distinctUntilChanged()
    val productData = tripState.map(MetadataFieldSelector.LAST_KNOWN_EXTRA_TIME).distinctUntilChanged()

    /**
     * Reads only the memory copy and does no I/O; null before a load or when there is no trip.
     */
    fun getTripId(): TripId? {
        return this.currentTrip?.id
    }

    /**
     * Asks the server and leaves both currentTrip and the store untouched.
     */
    suspend fun fetchTripId(): TripId {
        return this.remoteDataSource.getActiveTripId()
    }

    /**
     * An empty stored id stands for no trip and yields null before any other field is read.
     */
    fun toTrip(tripEntity: TripEntity): Trip? {
        val tripStatus: Trip.TripStatus?
        val vehicle: Vehicle?
        val extraTimeSettings: ExtraTimeSettings
        val extraTime: ExtraTime?
        val paymentDocument: PaymentDocument?
        if (tripEntity.id.value.isEmpty()) return null
        val id = TripId(tripEntity.id.value)
        val serializers = tripEntity.status

        // Maps by the position of the stored enum constant, not its name: ordinal 6 gives
        // IN_PROGRESS, while ordinal 0 or any ordinal above 19 gives UNKNOWN, and a null status
        // stays null. Reordering the stored enum changes every result here.
        tripStatus = when (serializers?.ordinal) {
            1 -> Trip.TripStatus.AWAITING_WAKE_EVENT
            2 -> Trip.TripStatus.AWAITING_INTERACTION_CONFIRMATION
            3 -> Trip.TripStatus.AWAITING_UNLOCK_INTERACTION
            4 -> Trip.TripStatus.AWAITING_VEHICLE_SELECTION
            5 -> Trip.TripStatus.AWAITING_VEHICLE_UNLOCK
            6 -> Trip.TripStatus.IN_PROGRESS
            7 -> Trip.TripStatus.AWAITING_BOLT_LOCK_ARMED
            8 -> Trip.TripStatus.AWAITING_BOLT_LOCKED
            9 -> Trip.TripStatus.AWAITING_VEHICLE_RESUME
            10 -> Trip.TripStatus.AWAITING_WAKE_EVENT_ON_RESUME
            11 -> Trip.TripStatus.AWAITING_VEHICLE_SELF_LOCK
            12 -> Trip.TripStatus.AWAITING_GEOPOSITION
            13 -> Trip.TripStatus.BOLT_JAM_DURING_OPENING
            14 -> Trip.TripStatus.BOLT_JAM_DURING_CLOSING
            15 -> Trip.TripStatus.DOCKING_JAMMED
            16 -> Trip.TripStatus.REMOVED_JAMMED
            17 -> Trip.TripStatus.ON_HOLD
            18 -> Trip.TripStatus.COMPLETED
            19 -> Trip.TripStatus.CANCELLED
            null -> null
            else -> Trip.TripStatus.UNKNOWN
        }
        val endedAt = tripEntity.endedAt
        val t = tripEntity.startedAt
        // Elapsed time up to the end, or up to now while the trip has not ended
        val duration = if (endedAt == null || t == null) {
            if (t == null) {
                Duration.ZERO
            } else {
                Clock.System.now() - t
            }
        } else {
            endedAt - t
        }
        // Whole seconds only; a fractional part is dropped, so 90.9 s becomes 90.
        val seconds = duration.toLong(DurationUnit.SECONDS)
        val startedAt = if (t != null) DistanceUtils.toDate(t) else null
        val startDockNumber = tripEntity.startDockNumber
        val startLocation = tripEntity.startLocation
        val vehicleLocation0 = startLocation?.let {
            VehicleLocation(
                it.address, it.coordinate?.let { b1 ->
                    Coord(b1.latitude, b1.longitude)
                }
            )
        }
        val vehicleEntity = tripEntity.vehicle
        vehicle = vehicleEntity?.let {
            Vehicle(
                it.id,
                it.name,
                it.number,
                when (it.category?.ordinal) {
                    // Also ordinal-based. A null category defaults to BIKE, but ordinal 0 or one
                    // above 4 gives UNKNOWN.
                    1 -> VehicleCategory.BIKE
                    2 -> VehicleCategory.EBIKE
                    3 -> VehicleCategory.EBIKE_WITH_CHILDSEAT
                    4 -> VehicleCategory.SCOOTER
                    null -> VehicleCategory.BIKE
                    else -> VehicleCategory.UNKNOWN
                },
                it.isVirtuallyCapable,
                it.isAvailable,
                it.batteryCharge,
                it.location?.let { vehicleLocationEntity ->
                    VehicleLocation(
                        vehicleLocationEntity.address,
                        vehicleLocationEntity.coordinate?.let { coordEntity ->
                            Coord(coordEntity.latitude, coordEntity.longitude)
                        }
                    )
                },
                try {
                    // Matched by name; a name LockVisual lacks falls back to UNKNOWN instead of
                    // throwing.
                    LockVisual.valueOf(it.lockVisual.name)
                } catch (_: IllegalArgumentException) {
                    LockVisual.UNKNOWN
                },
                it.currentRange,
                it.maxRange
            )
        }
        val productForTrip = tripEntity.productForTrip
        val product = productForTrip?.let { ProductMapper.toProduct(it) }

        // The rental duration is kept as whole seconds, unlike the free period below.
        val rentalDetails = tripEntity.rentalDetails.let { rentalDetailsEntity ->
            RentalDetails(
                rentalDetailsEntity.cost,
                rentalDetailsEntity.duration.toLong(DurationUnit.SECONDS),
                rentalDetailsEntity.extraTimePeriodCount
            )
        }
        // Truncated to whole minutes, so a free period of 14 min 59 s gives a limit of 14.
        val timeLimit = tripEntity.freePeriod.toLong(DurationUnit.MINUTES).toInt()
        extraTimeSettings = tripEntity.extraTimeSettings.let { extraTimeSettingsEntity ->
            ExtraTimeSettings(
                extraTimeSettingsEntity.isFeatureEnabled,
                extraTimeSettingsEntity.maxTripExtraTimePeriodCount,
                extraTimeSettingsEntity.tripExtraTimePeriodInMinutes,
                extraTimeSettingsEntity.timeToRequestExtraTimeInMinutes
            )
        }
        val lastKnownExtraTime = tripEntity.lastKnownExtraTime
        // Stays null until an extra time has been recorded through setExtraTime.
        extraTime = lastKnownExtraTime?.let { extraTimeEntity ->
            ExtraTime(extraTimeEntity.createdAt, extraTimeEntity.duration)
        }
        val endedAtDate = if (endedAt != null) DistanceUtils.toDate(endedAt) else null
        val endStationId = tripEntity.endStationId?.value
        val endLocation = tripEntity.endLocation
        val vehicleLocation1 = endLocation?.let {
            VehicleLocation(
                it.address, it.coordinate?.let { b1 ->
                    Coord(b1.latitude, b1.longitude)
                }
            )
        }
        val paymentDocumentEntity = tripEntity.paymentDocument

        // An order entity becomes a PostTripOrder with each line's type matched by name, and
        // UNKNOWN for names OrderLineType lacks; an invoice entity becomes a PostTripInvoice with
        // the same name fallback for its status.
        paymentDocument = paymentDocumentEntity?.let { entity ->
            when (entity) {
                is PostTripOrderEntity -> PostTripOrder(
                    entity.orderToken,
                    entity.amount,
                    entity.orderLines.map { orderLineEntity ->
                        OrderLine(
                            orderLineEntity.orderLineTitle,
                            orderLineEntity.totalAmount,
                            try {
                                OrderLineType.valueOf(orderLineEntity.type.name)
                            } catch (_: IllegalArgumentException) {
                                OrderLineType.UNKNOWN
                            }
                        )
                    }
                )
                is PostTripInvoiceEntity -> PostTripInvoice(
                    entity.token,
                    try {
                        InvoiceStatus.valueOf(entity.status.name)
                    } catch (_: IllegalArgumentException) {
                        InvoiceStatus.UNKNOWN
                    }
                )
            }
        }

        val startStationId = tripEntity.startStationId?.value
        val isStartingDockPhysical = tripEntity.isStartingDockPhysical

        // Arguments are positional, and several neighbours share a type, such as the two station
        // ids and the two locations, so a swap here would still compile.
        return Trip(
            id, tripStatus, seconds, startedAt, startDockNumber, isStartingDockPhysical, startStationId, vehicleLocation0, vehicle, product, rentalDetails, timeLimit, extraTimeSettings, extraTime, endedAtDate, endStationId, vehicleLocation1, paymentDocument
        )
    }

    /**
     * Unlike updateTrip, this stores the trip exactly as mapped, without atVirtualDock. If the
     * read fails, the caught flow emits nothing and first() throws NoSuchElementException.
     */
    suspend fun refreshTrip() {
        this.currentTrip = this.toTrip(
            tripDataStore.data.catch { }.first()
        )
    }

    /**
     * The tracker list is shared state. With IN_PROGRESS last logged, another IN_PROGRESS logs
     * nothing, while AWAITING_BOLT_LOCKED is logged and appended. A null trip, or a trip with a
     * null status, empties the list, so the next status is logged again.
     */
    suspend fun updateTrip(trip: Trip?) {
        val list: MutableList<Trip.TripStatus> = TripStatusTracker.tripStatuses
        val tripStatus = trip?.tripStatus
        if (trip != null && tripStatus != null) {
            // Only log when the status differs from the last one logged
            if (list.isEmpty() || tripStatus != list[list.size - 1]) {

                // A Timber tag applies only to the next log call on the same thread, so tag must
                // come directly before d.
                val l = Timber.Forest
                l.tag("trip-state")
                l.d("Trip#"
                    + trip.id
                    + " Vehicle#" + trip.vehicle?.id
                    + " (public#" + trip.vehicle?.number
                    + "): Changed state to "
                    + tripStatus
                )
                list.add(tripStatus)
            }
        } else if (!list.isEmpty()) {
            // Clearing happens only when the list has entries, so repeated clears log the message
            // once.
            list.clear()

            val l = Timber.Forest
            l.tag("trip-state")
            l.d("Trip states log cleared." )
        }

        currentTrip = trip
        // The trip in memory has the virtual dock statuses (Trip.atVirtualDock); the store keeps the server's.
        currentTrip = trip?.atVirtualDock()
        // The store write comes after the memory update, so tripState observers run when
        // currentTrip already holds the new trip. A null trip is passed on to the builder as well.
        this.tripDataStore.updateData { TripStateBuilder(trip).build() }
    }

    /**
     * If no trip is in memory, this returns null and currentTrip stays null, but the stored entity
     * is still patched with the new extra time.
     */
    suspend fun setExtraTime(extraTime: ExtraTime?): Trip? {
        val trip = this.currentTrip?.setLastKnownExtraTime(extraTime)
        this.currentTrip = trip
        this.tripDataStore.updateData { ExtraTimeStateBuilder(extraTime).build(it) }

        return trip
    }

    /**
     * Goes through updateTrip, so the status log is cleared, the memory copy becomes null and the
     * state built for a null trip is written to the store.
     */
    suspend fun clearTrip() {
        this.updateTrip(null)
    }
}
