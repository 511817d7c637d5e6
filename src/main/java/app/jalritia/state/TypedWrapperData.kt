package app.jalritia.state

import app.graphql.OrderInfoFields

/**
 * An order, carrying the orderInfoFields fragment.
 */
data class TypedWrapperData(
    val __typename: String,
    val orderInfoFields: OrderInfoFields,
)
