package app.graphql

/**
 * The signed-in user's e-mail address as the platform keeps it during a trip, and whether it is
 * confirmed.
 */
data class TripState(
    val email: String?,
    val emailConfirmed: Boolean
)
