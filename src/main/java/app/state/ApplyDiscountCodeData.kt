/*
 * Holds the answer data of the mutation that applies a discount code.
 */
package app.state

import com.apollographql.apollo3.api.Mutation

/**
 * applyDiscountCode is non-null.
 */
data class ApplyDiscountCodeData(
    val applyDiscountCode: DiscountCodeResult,
) : Mutation.Data {

    /**
     * Printed under the name Data, not the class name.
     */
    override fun toString() = "Data(applyDiscountCode=$applyDiscountCode)"
}
