/*
 * Pairs a trip's typename with its TripFields; toString prints the typename as __typename.
 */
package app.graphql

data class OnTrip(
    val typename: String,
    val tripFields: TripFields,
) {
    override fun toString(): String = "OnTrip(__typename=$typename, tripFields=$tripFields)"
}
