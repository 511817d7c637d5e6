package app.jalritia.state

import l3.x_2

/**
 * currentUser is nullable, so callers must handle an absent user.
 */
data class CurrentUserData2(
    val currentUser: CurrentUser3?
) : x_2 {

    override fun toString() = "Data(currentUser=$currentUser)"
}
