/*
 * Holds the answer data of the mutation that pays an invoice charge.
 */
package app.state

import com.apollographql.apollo3.api.Mutation

/**
 * payInvoiceCharge is non-null.
 */
data class PayInvoiceCharge(
    val typenameValue: TypenameValue,
) : Mutation.Data {

    /**
     * Printed under the name Data, not the class name.
     */
    override fun toString() = "Data(typenameValue=$typenameValue)"
}
