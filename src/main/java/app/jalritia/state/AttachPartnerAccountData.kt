/*
 * The response of AttachPartnerAccount: the non-null result is either a BelnoVioCard or an
 * AttachPartnerAccountError.
 */
package app.jalritia.state

import com.apollographql.apollo3.api.Mutation

/**
 * attachPartnerAccount is non-null.
 */
data class AttachPartnerAccountData(
    val attachPartnerAccount: PartnerAccountResult,
) : Mutation.Data {

    /**
     * Prints as Data(...) instead of the class name.
     */
    override fun toString() = "Data(attachPartnerAccount=$attachPartnerAccount)"
}
