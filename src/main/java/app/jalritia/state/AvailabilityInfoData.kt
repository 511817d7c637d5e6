package app.jalritia.state

import app.graphql.AvailabilityInfoFields

/**
 * A dock group's availability, carrying the availabilityInfoFields fragment.
 */
data class AvailabilityInfoData(
    val __typename: String,
    val availabilityInfoFields: AvailabilityInfoFields,
)
