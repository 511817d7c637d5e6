/*
 * Holds a trip response's typename and eleven nullable slots, one for the trip itself and ten for
 * kinds of error result. Nothing in this class limits how many slots are set, so readers check
 * each slot for null.
 */
package app.graphql

data class TripResponseFields(
    val __typename: String,
    val onTrip: OnTrip?,
    val onTripSmartStationError: SmartStationError?,
    val onTripSystemAvailabilityError: SystemAvailabilityError?,
    val onTripStationAvailabilityError: StationAvailabilityError?,
    val onTripVehicleAvailabilityError: OnTripVehicleAvailabilityError?,
    val onTripMaxVehicleCountError: MaxVehicleCountError?,
    val onTripMaxPenaltiesError: MaxPenaltiesError?,
    val onTripSubscriptionError: OnTripSubscriptionError?,
    val onTripTimingError: TimingError?,
    val onTripPaymentMethodError: PaymentMethodError?,
    val onTripUnknownError: OnTripUnknownError?
)
