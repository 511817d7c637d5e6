package app.graphql

/**
 * Where a trip started: an address, which may be null.
 */
data class StartLocation(
    val address: String?,
)
