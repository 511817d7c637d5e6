package app.jalritia.state

import com.apollographql.apollo3.api.Query

/**
 * currentUser is null when nobody is logged in.
 */
data class CurrentUserResponse(
    val currentUser: CurrentUser?,
) : Query.Data {

    override fun toString() = "Data(currentUser=$currentUser)"
}
