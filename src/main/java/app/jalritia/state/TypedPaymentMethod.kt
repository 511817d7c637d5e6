package app.jalritia.state

import app.graphql.UserFields

/**
 * A user, carrying the userFields fragment.
 */
data class TypedPaymentMethod(
    val typename: String,
    val user: UserFields,
)
