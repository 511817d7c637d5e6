/*
 * Wraps the revokeDiscountCode answer, the updated subscription order, as mutation data.
 */
package app.jalritia.state

import com.apollographql.apollo3.api.Mutation

/**
 * revokeDiscountCode is non-null.
 */
data class RevokeDiscountCodeData(
    val revokeDiscountCode: RevokeDiscountCodeResult,
) : Mutation.Data {

    override fun toString() = "Data(revokeDiscountCode=$revokeDiscountCode)"
}
