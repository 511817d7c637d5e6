package app.data.entities

import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable
import kotlin.time.Duration
import app.data.entities.PaymentDocumentEntity as UserInputSyncLambda
import app.data.entities.RentalDetailsEntity as PaymentsHostFragment
import app.data.entities.TripCode as TripStatusEntity

/**
 * Every property has a default, so an empty object decodes to a trip with an empty id, no status,
 * no timestamps and a zero free period.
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
)
