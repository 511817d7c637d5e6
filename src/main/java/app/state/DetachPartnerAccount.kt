/*
 * Holds the answer data of the mutation that detaches a partner account.
 */
package app.state

import com.apollographql.apollo3.api.Mutation

/**
 * detachPartnerAccount is non-null.
 */
data class DetachPartnerAccount(
    val detachPartnerAccountResult: DetachPartnerAccountResult,
) : Mutation.Data {

    /**
     * Printed under the name Data, with the field's Kotlin name.
     */
    override fun toString() = "Data(detachPartnerAccountResult=$detachPartnerAccountResult)"
}
