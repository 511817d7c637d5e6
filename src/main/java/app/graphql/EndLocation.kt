/*
 * Wraps one address string, which may be null.
 */
package app.graphql

data class EndLocation(
    val address: String?,
)
