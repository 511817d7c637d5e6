package app.jalritia.state

import app.graphql.UserFields

/**
 * The user after updating legal consents, carrying the userFields fragment.
 */
data class UpdateLegalConsentsResult(
    val __typename: String,
    val user: UserFields,
)
