package app.state

import app.jalritia.state.CurrentTripQuery
import com.apollographql.apollo3.api.Query

/**
 * currentUser is null when nobody is logged in.
 */
data class CurrentUserData(
    val currentUser: CurrentTripQuery?,
) : Query.Data {

    override fun toString() = "Data(currentUser=$currentUser)"
}
