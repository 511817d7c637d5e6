/*
 * Holds a single required string id, which is all that equality compares.
 */
package app.graphql

data class DockGroup(
    val id: String,
)
