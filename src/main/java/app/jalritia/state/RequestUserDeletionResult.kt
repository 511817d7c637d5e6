package app.jalritia.state

import app.graphql.UserFields

/**
 * The user after requesting deletion, carrying the userFields fragment.
 */
data class RequestUserDeletionResult(
    val __typename: String,
    val user: UserFields,
)
