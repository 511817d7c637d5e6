package app.jalritia.state

/**
 * A trip's rating by the user, null when not rated.
 */
data class UserRating(
    val userRating: Int?,
)
