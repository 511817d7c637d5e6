package no.talrebex.jalritia.model

/**
 * The part of a running trip that a poll refreshes: status, duration, rental details and the
 * vehicle's battery.
 */
data class PartialTrip(
    val id: TripId,
    val tripStatus: Trip.TripStatus?,
    val durationInSeconds: Long,
    val rentalDetails: RentalDetails,
    val vehicleBatteryCharge: Int?
)
