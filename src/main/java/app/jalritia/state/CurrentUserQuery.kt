package app.jalritia.state

import com.apollographql.apollo3.api.Query

/**
 * currentUser is null when nobody is signed in.
 */
data class CurrentUserQuery(
    val currentUser: AuthUser?,
) : Query.Data {

    override fun toString() = "Data(currentUser=$currentUser)"
}
