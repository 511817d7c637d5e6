package app.jalritia.state

import app.graphql.UserFields

/**
 * The user after confirming the email, carrying the userFields fragment.
 */
data class ConfirmEmailResult(
    val __typename: String,
    val user: UserFields,
)
