package app.jalritia.state

import com.apollographql.apollo3.api.Mutation

/**
 * The paid orders; the list may be null.
 */
data class PayoffUnpaidOrdersData(
    val payoffUnpaidOrders: List<TypedWrapperData>?,
) : Mutation.Data {

    override fun toString() = "Data(payoffUnpaidOrders=$payoffUnpaidOrders)"
}
