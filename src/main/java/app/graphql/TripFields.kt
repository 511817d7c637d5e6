/*
 * Holds one trip's data: start and end times, docks, locations, vehicle, subscription, payment and
 * rental details. Only id, freePeriodMins and rentalDetails are non-null; every other field may be
 * absent.
 */
package app.graphql

import java.util.Date
import app.graphql.type.VehicleData

data class TripFields(
    val id: String,
    val startedAt: Date?,
    val startDock: StartDock?,
    val startLocation: StartLocation?,
    val vehicle: Vehicle2?,
    val subscription: Subscription3?,
    val freePeriodMins: Int,
    val endedAt: Date?,
    val endDock: EndDock?,
    val endLocation: EndLocation?,
    val paymentDocument: PaymentDocument2?,
    val userVehicleState: VehicleData?,
    val duration: Int?,
    val rentalDetails: RentalDetails2,
    val lastTripAdditionalMinutes: LastTripAdditionalMinutes?,
)
