/*
 * Pairs a GraphQL __typename with partner fields; toString labels the value Partner, not Partner2.
 */
package app.graphql

data class Partner2(
    val typename: String,
    val partnerFields: PartnerFields,
) {
    override fun toString(): String = "Partner(__typename=$typename, partnerFields=$partnerFields)"
}
