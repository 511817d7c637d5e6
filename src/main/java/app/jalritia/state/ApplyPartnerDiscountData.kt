/*
 * The response of ApplyPartnerDiscount: the non-null result is either the order or a
 * PartnerDiscountError.
 */
package app.jalritia.state

import com.apollographql.apollo3.api.Mutation

/**
 * applyPartnerDiscount is non-null.
 */
data class ApplyPartnerDiscountData(
    val applyPartnerDiscount: PartnerDiscountResult,
) : Mutation.Data {

    /**
     * Prints as Data(...) instead of the class name.
     */
    override fun toString() = "Data(applyPartnerDiscount=$applyPartnerDiscount)"
}
