/*
 * Result root of the query; currentUser may be null when absent.
 */
package app.jalritia.state

import com.apollographql.apollo3.api.Query

data class CurrentUserData2(
    val currentUser: CurrentUser3?
) : Query.Data {

    override fun toString() = "Data(currentUser=$currentUser)"
}
