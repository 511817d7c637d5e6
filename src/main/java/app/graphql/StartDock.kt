package app.graphql

import app.graphql.type.PolygonClickListener

/**
 * The dock a trip started from: its number, type and dock group.
 */
data class StartDock(
    val number: Int?,
    val type: PolygonClickListener?,
    val dockGroup: DockGroup,
)
