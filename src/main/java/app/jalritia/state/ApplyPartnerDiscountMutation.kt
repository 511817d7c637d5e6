/*
 * Applies a partner discount to an order. Two string variables are sent, and the adapter reads
 * applyPartnerDiscount, which is either the order's subscriptionOrderFields or a
 * PartnerDiscountError with a message and a code.
 */
package app.jalritia.state

import app.graphql.adapter.ApplyPartnerDiscountAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/** Puts the discount of the rider's partner account partnerId on the order; the order or why not. */
data class ApplyPartnerDiscountMutation(val orderId: String, val partnerId: String) : Mutation<ApplyPartnerDiscountData> {
    override fun adapter(): Adapter<ApplyPartnerDiscountData> = ApplyPartnerDiscountAdapter.obj(false)

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The names follow the document's $orderId and $partnerId. partnerId is sent as a JSON
        // string even though its GraphQL type is PartnerId.
        writer.name("orderId")
        StringAdapter.toJson(writer, customScalarAdapters, orderId)
        writer.name("partnerId")
        StringAdapter.toJson(writer, customScalarAdapters, partnerId)
    }

    override fun id(): String = "4c7f0a3d6b9e2c5f8a1d4b7e0c3f6a9d2b5e8c1f4a7d0b3e6c9f2a5d8b1e4c7f"

    /**
     * The escaped \$ signs keep the GraphQL variables literal, while the unescaped
     * SUBSCRIPTION_ORDER_FIELDS is interpolated after the operation. GraphQL requires the document
     * to define the subscriptionOrderFields fragment it spreads.
     */
    override fun document(): String =
        "mutation ApplyPartnerDiscount(\$orderId: ID!, \$partnerId: PartnerId!) { applyPartnerDiscount(orderId: \$orderId, partnerId: \$partnerId) { __typename ...subscriptionOrderFields ... on PartnerDiscountError { message errorCode } } }  $SUBSCRIPTION_ORDER_FIELDS"

    override fun name(): String = "ApplyPartnerDiscount"

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = app.graphql.type.Mutation.type).build()
}
