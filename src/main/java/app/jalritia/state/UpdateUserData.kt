package app.jalritia.state

import com.apollographql.apollo3.api.Mutation

/**
 * updateUser answers the user as it is after the change.
 */
data class UpdateUserData(
    val updateUser: AuthUser,
) : Mutation.Data {

    override fun toString() = "Data(updateUser=$updateUser)"
}
