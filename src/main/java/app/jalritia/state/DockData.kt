package app.jalritia.state

import app.graphql.type.DockState

/**
 * A dock group's id, state and availability.
 */
data class DockData(
    val id: String,
    val enabled: Boolean,
    val state: DockState,
    val availabilityInfo: AvailabilityInfoData?,
    val operationsManagesCapacity: Boolean?,
)
