package app.jalritia.state

import app.graphql.UserFields

/**
 * The authenticated user, carrying the userFields fragment.
 */
data class AuthUser(
    val userFields: UserFields,
    val __typename: String,
)
