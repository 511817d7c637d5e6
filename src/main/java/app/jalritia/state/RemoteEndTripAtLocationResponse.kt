package app.jalritia.state

/**
 * The result of ending a trip at a location: the member that fits the typename is set.
 */
data class RemoteEndTripAtLocationResponse(
    val __typename: String,
    val remoteTripSuccess: RemoteTripSuccess?,
    val onTripStationAvailabilityError: OnTripStationAvailabilityError?,
    val remoteTripUnknownError: RemoteTripUnknownError?,
)
