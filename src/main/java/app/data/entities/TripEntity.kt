/*
 * Models a trip as a serializable data class in which every property has a default, so an input
 * with no elements still yields a complete object. The mask constructor repeats those defaults bit
 * by bit, from 0x1 for the first property to 0x10000 for the seventeenth. It also wraps the string
 * forms of the trip id and both station ids in their id types. For example, seen1 = 0x11 keeps
 * only the given id and isStartingDockPhysical and defaults everything else. The companion array
 * has one slot per property index, and only status and paymentDocument are filled.
 */
package app.data.entities

import kotlinx.datetime.Instant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlin.time.Duration
import app.data.entities.PaymentDocumentEntity as UserInputSyncLambda
import app.data.entities.RentalDetailsEntity as PaymentsHostFragment
import app.data.entities.TripCode as TripStatusEntity

/**
 * The mask constructor below must use the same defaults. When bit 0x1, 0x200, 0x400 or 0x800 is
 * set, the matching argument must be non-null, or its !! throws NullPointerException.
 */
@Serializable
data class TripEntity(
    val id: TripIdEntity = TripIdEntity(""),
    val status: TripStatusEntity? = null,
    val startedAt: Instant? = null,
    val startDockNumber: String? = null,
    val isStartingDockPhysical: Boolean = false,
    val startStationId: StationIdEntity? = null,
    val startLocation: LocationEntity? = null,
    val vehicle: VehicleEntity? = null,
    val productForTrip: ProductEntity? = null,
    val freePeriod: Duration = Duration.ZERO,
    val rentalDetails: PaymentsHostFragment = PaymentsHostFragment(),
    val extraTimeSettings: ExtraTimeSettingsEntity = ExtraTimeSettingsEntity(false, 0, 0, 0),
    val lastKnownExtraTime: ExtraTimeEntity? = null,
    val endedAt: Instant? = null,
    val endStationId: StationIdEntity? = null,
    val endLocation: LocationEntity? = null,
    val paymentDocument: UserInputSyncLambda? = null
) {
    // Used by TripEntitySerializer, which holds the ids as their strings: an element whose bit n
    // is clear in seen1 takes its default.
    internal constructor(
        seen1: Int,
        id: String?,
        status: TripStatusEntity?,
        startedAt: Instant?,
        startDockNumber: String?,
        isStartingDockPhysical: Boolean,
        startStationId: String?,
        startLocation: LocationEntity?,
        vehicle: VehicleEntity?,
        productForTrip: ProductEntity?,
        freePeriod: Duration?,
        rentalDetails: PaymentsHostFragment?,
        extraTimeSettings: ExtraTimeSettingsEntity?,
        lastKnownExtraTime: ExtraTimeEntity?,
        endedAt: Instant?,
        endStationId: String?,
        endLocation: LocationEntity?,
        paymentDocument: UserInputSyncLambda?
    ) : this(
        TripIdEntity(if ((seen1 and 0x1) == 0) "" else id!!),
        if ((seen1 and 0x2) == 0) null else status,
        if ((seen1 and 0x4) == 0) null else startedAt,
        if ((seen1 and 0x8) == 0) null else startDockNumber,
        (seen1 and 0x10) != 0 && isStartingDockPhysical,
        if ((seen1 and 0x20) == 0) null else startStationId?.let { StationIdEntity(it) },
        if ((seen1 and 0x40) == 0) null else startLocation,
        if ((seen1 and 0x80) == 0) null else vehicle,
        if ((seen1 and 0x100) == 0) null else productForTrip,
        if ((seen1 and 0x200) == 0) Duration.ZERO else freePeriod!!,
        if ((seen1 and 0x400) == 0) PaymentsHostFragment() else rentalDetails!!,
        if ((seen1 and 0x800) == 0) ExtraTimeSettingsEntity(false, 0, 0, 0) else extraTimeSettings!!,
        if ((seen1 and 0x1000) == 0) null else lastKnownExtraTime,
        if ((seen1 and 0x2000) == 0) null else endedAt,
        if ((seen1 and 0x4000) == 0) null else endStationId?.let { StationIdEntity(it) },
        if ((seen1 and 0x8000) == 0) null else endLocation,
        if ((seen1 and 0x10000) == 0) null else paymentDocument
    )

    /**
     * Seventeen slots, one per property in declaration order; slots left null carry no serializer.
     */
    companion object {
        /**
         * Entries 1 (status) and 16 (paymentDocument) serve TripEntitySerializer.
         */
        internal val serializers = ChildSerializers(
            arrayOfNulls<KSerializer<*>>(17).also {
                // Index 1 is status, the second property.
                it[1] = TripStatusEntity.serializer()
                // Index 16 is paymentDocument, the last of the seventeen properties.
                it[16] = UserInputSyncLambda.serializer()
            }
        )
    }
}
