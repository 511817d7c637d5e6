/*
 * Carries only a typename string, with no other fields.
 */
package app.graphql

data class OnChargeCompleted(
    val __typename: String,
)
