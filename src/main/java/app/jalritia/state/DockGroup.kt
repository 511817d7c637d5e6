package app.jalritia.state

import app.graphql.type.DockState
import app.graphql.type.DockType

/**
 * Only id, enabled and state are non-null; fence lists are untyped.
 */
data class DockGroup(
    val id: String,
    val enabled: Boolean,
    val state: DockState,
    val title: String?,
    val subTitle: String?,
    val coord: Location2?,
    val requestFences: List<*>?,
    val lockFences: List<*>?,
    val type: DockType?,
    val availabilityInfo: AvailabilityInfo?,
    val operationsManagesCapacity: Boolean?
)
