package app.graphql

import app.jalritia.state.PartnerIdentity

/**
 * One of the user's partner accounts. onBelnoVioCard is set when the account is a BelnoVioCard.
 */
data class PartnerAccount(
    val __typename: String,
    val onBelnoVioCard: PartnerIdentity?,
)
