/*
 * Vehicle event carrying the id of a reservation that has started.
 */
package app.vehicle.ui

import no.talrebex.jalritia.model.ReservationId

data class VehicleReservationStartedEvent(
    val reservationId: ReservationId,
) : VehicleEvent()
