/*
 * Holds a typename string paired with non-null TripOrderFields.
 */
package app.graphql

data class OnOrder(
    val __typename: String,
    val tripOrderFields: TripOrderFields,
)
