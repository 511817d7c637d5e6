/*
 * Wraps one non-null DockGroupId value under the dockGroup property.
 */
package app.graphql

data class EndDock(
    val dockGroup: DockGroupId,
)
