package app.graphql

/**
 * A trip's rental details, carrying the rentalDetailsFields fragment.
 */
data class RentalDetails2(
    val __typename: String,
    val rentalDetailsFields: RentalDetailsFields,
) {
    override fun toString(): String = "RentalDetails(__typename=$__typename, rentalDetailsFields=$rentalDetailsFields)"
}
