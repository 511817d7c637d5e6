/*
 * Holds the answer data of the mutation that pays an order charge.
 */
package app.state

import com.apollographql.apollo3.api.Mutation

/**
 * payOrderCharge is non-null.
 */
data class PayOrderCharge(
    val payOrderChargeValue: PayOrderChargeValue,
) : Mutation.Data {

    /**
     * Printed under the name Data, not the class name.
     */
    override fun toString() = "Data(payOrderChargeValue=$payOrderChargeValue)"
}
