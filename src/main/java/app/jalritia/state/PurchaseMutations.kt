/*
 * Defines the purchase flow's mutations: placing an order for a product, applying or revoking a
 * discount code on it, and starting a checkout with a chosen payment method. The three
 * order-returning mutations append SUBSCRIPTION_ORDER_FIELDS, so each answer carries the same
 * order shape, and two of them add an error branch. PlaceSubscriptionOrderMutation and
 * PayOrderCheckoutMutation have their own Data class and adapter in this file. Each of those
 * adapters reads one top-level field with a buffered inner adapter; the other two mutations use
 * adapters from app.graphql.adapter.
 */
package app.jalritia.state

import app.graphql.adapter.ApplyDiscountCodeAdapter
import app.graphql.adapter.CheckoutSessionAdapter
import app.graphql.adapter.OrderResultAdapter
import app.graphql.adapter.RevokeDiscountCodeAdapter
import app.state.ApplyDiscountCodeData
import app.state.OrderResult
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/** The fields of an order the before-you-pay screen reads. */
internal const val SUBSCRIPTION_ORDER_FIELDS =
    "fragment subscriptionOrderFields on Order { __typename id discount { __typename ...discountFields } amount availablePaymentMethods orderLines { totalAmount title type discount { __typename ...discountFields } } }  fragment discountFields on Discount { discountAmount { __typename ... on AbsoluteDiscountAmount { amount } ... on RelativeDiscountAmount { amount } } totalAmountDiscounted code partner { id } }"

/** Places an order for the product; the answer is the order or why the server refused it. */
data class PlaceSubscriptionOrderMutation(val productId: String) : Mutation<PlaceSubscriptionOrderData> {
    /**
     * The adapter for this answer is defined in this file, below the mutation.
     */
    override fun adapter(): Adapter<PlaceSubscriptionOrderData> = PlaceSubscriptionOrderDataAdapter.obj(false)

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("productId")
        StringAdapter.toJson(writer, customScalarAdapters, productId)
    }

    override fun id(): String = "8d2f6a1c4e7b9d0f3a5c8e1b4d7f0a2c5e8b1d4f7a0c3e6b9d2f5a8c1e4b7d0f"

    /**
     * \$productId is escaped so it stays a GraphQL variable. $SUBSCRIPTION_ORDER_FIELDS pastes in
     * subscriptionOrderFields together with discountFields, which it spreads, so this string needs
     * no other fragment. The SubscriptionOrderError branch sits beside the fragment spread in the
     * same selection.
     */
    override fun document(): String =
        "mutation PlaceSubscriptionOrder(\$productId: ID!) { placeSubscriptionOrder(productId: \$productId) { __typename ...subscriptionOrderFields ... on SubscriptionOrderError { message description } } }  $SUBSCRIPTION_ORDER_FIELDS"

    override fun name(): String = "PlaceSubscriptionOrder"

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = app.graphql.type.Mutation.type).build()
}

/**
 * Holds the single placeSubscriptionOrder field. The field is not nullable, so the adapter below
 * requires it to be present.
 */
data class PlaceSubscriptionOrderData(val placeSubscriptionOrder: OrderResult) : Mutation.Data

object PlaceSubscriptionOrderDataAdapter : Adapter<PlaceSubscriptionOrderData> {
    /**
     * Reads to the end of the object. If placeSubscriptionOrder never appears, result stays null
     * and the !! throws a NullPointerException. obj(true) buffers the whole object in memory
     * before OrderResultAdapter reads it, which lets that reader rewind within the object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlaceSubscriptionOrderData {
        var result: OrderResult? = null
        while (reader.selectName(listOf("placeSubscriptionOrder")) == 0) {
            result = OrderResultAdapter.obj(true).fromJson(reader, customScalarAdapters)
        }
        return PlaceSubscriptionOrderData(result!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlaceSubscriptionOrderData) {
        writer.name("placeSubscriptionOrder")
        OrderResultAdapter.obj(true).toJson(writer, customScalarAdapters, value.placeSubscriptionOrder)
    }
}

/** Applies the discount code to the order; the answer is the order or the code's error. */
data class ApplyDiscountCodeMutation(val orderId: String, val code: String) : Mutation<ApplyDiscountCodeData> {
    override fun adapter(): Adapter<ApplyDiscountCodeData> = ApplyDiscountCodeAdapter.obj(false)

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Both keys must match \$orderId and \$code in document().
        writer.name("orderId")
        StringAdapter.toJson(writer, customScalarAdapters, orderId)
        writer.name("code")
        StringAdapter.toJson(writer, customScalarAdapters, code)
    }

    override fun id(): String = "1a4d7f0b3e6a9c2f5b8d1e4a7c0f3b6e9a2d5c8f1b4e7a0d3c6f9b2e5a8d1c4f"

    /**
     * A refused code answers with the DiscountCodeError branch (message and errorCode) instead of
     * the order fields.
     */
    override fun document(): String =
        "mutation ApplyDiscountCode(\$orderId: ID!, \$code: String!) { applyDiscountCode(orderId: \$orderId, code: \$code) { __typename ...subscriptionOrderFields ... on DiscountCodeError { message errorCode } } }  $SUBSCRIPTION_ORDER_FIELDS"

    override fun name(): String = "ApplyDiscountCode"

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = app.graphql.type.Mutation.type).build()
}

/** Takes the discount code off the order; the answer is the order without it. */
data class RevokeDiscountCodeMutation(val orderId: String) : Mutation<RevokeDiscountCodeData> {
    override fun adapter(): Adapter<RevokeDiscountCodeData> = RevokeDiscountCodeAdapter.obj(false)

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("orderId")
        StringAdapter.toJson(writer, customScalarAdapters, orderId)
    }

    override fun id(): String = "6e9b2d5a8c1f4b7e0a3d6c9f2b5e8a1d4c7f0b3e6a9d2c5f8b1e4a7d0c3f6b9e"

    /**
     * Revoking has no error branch, so the answer is read only as an order.
     */
    override fun document(): String =
        "mutation RevokeDiscountCode(\$orderId: ID!) { revokeDiscountCode(orderId: \$orderId) { __typename ...subscriptionOrderFields } }  $SUBSCRIPTION_ORDER_FIELDS"

    override fun name(): String = "RevokeDiscountCode"

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = app.graphql.type.Mutation.type).build()
}

/** Starts paying the order with the payment method: the provider's checkout page to open. */
data class PayOrderCheckoutMutation(val orderId: String, val paymentMethod: String) : Mutation<PayOrderCheckoutData> {
    override fun adapter(): Adapter<PayOrderCheckoutData> = PayOrderCheckoutDataAdapter.obj(false)

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("orderId")
        StringAdapter.toJson(writer, customScalarAdapters, orderId)
        // paymentMethod is written as a plain string but declared PaymentMethod! in document(). It
        // must therefore be one of that enum's value names, spelled exactly as in the schema.
        writer.name("paymentMethod")
        StringAdapter.toJson(writer, customScalarAdapters, paymentMethod)
    }

    override fun id(): String = "b3e6a9d2c5f8b1e4a7d0c3f6b9e2a5d8c1f4b7e0a3d6c9f2b5e8a1d4c7f0b3e6"

    /**
     * Both branches select only redirectUrl, so the two answers differ only in __typename.
     */
    override fun document(): String =
        "mutation PayOrderCheckout(\$orderId: ID!, \$paymentMethod: PaymentMethod!) { payOrderCheckout(orderId: \$orderId, paymentMethod: \$paymentMethod) { __typename ... on CheckoutSessionStripe { redirectUrl } ... on CheckoutSessionPayex { redirectUrl } } }"

    override fun name(): String = "PayOrderCheckout"

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = app.graphql.type.Mutation.type).build()
}

data class PayOrderCheckoutData(val payOrderCheckout: CheckoutSessionData) : Mutation.Data

object PayOrderCheckoutDataAdapter : Adapter<PayOrderCheckoutData> {
    /**
     * Follows the same pattern as PlaceSubscriptionOrderDataAdapter: the field must be present or
     * the !! throws, and CheckoutSessionAdapter receives a buffered object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PayOrderCheckoutData {
        var checkout: CheckoutSessionData? = null
        while (reader.selectName(listOf("payOrderCheckout")) == 0) {
            checkout = CheckoutSessionAdapter.obj(true).fromJson(reader, customScalarAdapters)
        }
        return PayOrderCheckoutData(checkout!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PayOrderCheckoutData) {
        writer.name("payOrderCheckout")
        CheckoutSessionAdapter.obj(true).toJson(writer, customScalarAdapters, value.payOrderCheckout)
    }
}
