/*
 * Pairs a partner's GraphQL type name with its PartnerFields fragment; toString prints it as
 * Partner.
 */
package app.jalritia.state

import app.graphql.PartnerFields

data class Partner2(
    val __typename: String,
    val partnerFields: PartnerFields
) {

    override fun toString() = "Partner(__typename=$__typename, partnerFields=$partnerFields)"
}
