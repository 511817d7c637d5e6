package app.jalritia.state

import app.graphql.type.DockState
import app.state.LatLngPair
import app.graphql.type.DockType

/**
 * Only id, enabled and state are non-null.
 */
data class DockGroup(
    val id: String,
    val enabled: Boolean,
    val state: DockState,
    val title: String?,
    val subTitle: String?,
    val coord: Location2?,
    val requestFences: List<LatLngPair?>?,
    val lockFences: List<LockFence?>?,
    val type: DockType?,
    val availabilityInfo: AvailabilityInfoData?,
    val operationsManagesCapacity: Boolean?
)
