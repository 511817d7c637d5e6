/*
 * Reads the result of a payment intent charge: __typename first, then one optional part per result
 * type whose condition it meets. ChargeCompleted carries no fields, so it is built from the
 * typename alone. The subscription, Stripe confirmation and error parts each rewind and read their
 * own fields, and each requires all of them. Parts whose condition fails stay null. Writing
 * mirrors reading into an object the caller has opened, skipping ChargeCompleted, which has
 * nothing to write.
 */
package app.graphql

import app.graphql.type.PaymentIntentErrorCode
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

/**
 * Reads the paymentIntentChargeFields fragment: __typename, then for each result type that fits it
 * the object is read again from its start.
 */
object PaymentIntentChargeFieldsAdapter : Adapter<PaymentIntentChargeFields> {
    private val RESPONSE_NAMES = listOf("__typename")

    /**
     * Each part has its own name list, so index 0 inside a part means that part's first field, not
     * __typename.
     */
    private val SUBSCRIPTION_NAMES = listOf("subscription")

    private val STRIPE_NAMES = listOf("redirectUrl")

    private val ERROR_NAMES = listOf("message", "errorCode")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentIntentChargeFields {
        var typename: String? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        check(typename != null) { "__typename was not found" }
        val context = customScalarAdapters.adapterContext

        var onChargeCompleted: OnChargeCompleted? = null
        if (possibleTypes("ChargeCompleted").evaluate(context.variables(), typename, context, null)) {
            // No rewind here: the part needs nothing beyond the typename already read.
            onChargeCompleted = OnChargeCompleted(typename)
        }

        var onChargeCompletedSubscription: OnChargeCompletedSubscription? = null
        if (possibleTypes("ChargeCompletedSubscription").evaluate(context.variables(), typename, context, null)) {
            // Every part that reads fields rewinds first, as earlier loops may have left the
            // reader anywhere in the object.
            reader.rewind()
            var subscription: Subscription2? = null
            while (reader.selectName(SUBSCRIPTION_NAMES) == 0) {
                // obj(true) reads the nested subscription object into a buffer first, so it can be
                // read again from its start inside Subscription2Adapter.
                subscription = Subscription2Adapter.obj(true).fromJson(reader, customScalarAdapters)
            }
            // A subscription result without a subscription field throws NullPointerException here.
            onChargeCompletedSubscription = OnChargeCompletedSubscription(subscription!!)
        }

        var onConfirmationSessionStripe: OnConfirmationSessionStripe? = null
        if (possibleTypes("ConfirmationSessionStripe").evaluate(context.variables(), typename, context, null)) {
            reader.rewind()
            var redirectUrl: String? = null
            while (reader.selectName(STRIPE_NAMES) == 0) {
                redirectUrl = StringAdapter.fromJson(reader, customScalarAdapters)
            }
            onConfirmationSessionStripe = OnConfirmationSessionStripe(redirectUrl!!)
        }

        var onPaymentIntentError: OnPaymentIntentError? = null
        if (possibleTypes("PaymentIntentError").evaluate(context.variables(), typename, context, null)) {
            reader.rewind()
            var message: String? = null
            var errorCode: PaymentIntentErrorCode? = null
            while (true) {
                when (reader.selectName(ERROR_NAMES)) {
                    0 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> {
                        val rawValue = reader.nextString()!!
                        // An unmatched errorCode raw value becomes
                        // PaymentIntentErrorCode.UNKNOWN__, while message stays as read.
                        errorCode = PaymentIntentErrorCode.values().find { it.rawValue == rawValue } ?: PaymentIntentErrorCode.UNKNOWN__
                    }
                    else -> break
                }
            }
            // message and errorCode are both required once the error type holds; either one
            // missing throws.
            onPaymentIntentError = OnPaymentIntentError(message!!, errorCode!!)
        }

        return PaymentIntentChargeFields(
            __typename = typename,
            onChargeCompleted = onChargeCompleted,
            onChargeCompletedSubscription = onChargeCompletedSubscription,
            onConfirmationSessionStripe = onConfirmationSessionStripe,
            onPaymentIntentError = onPaymentIntentError,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaymentIntentChargeFields) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // onChargeCompleted is not written: its only data is the __typename above.
        value.onChargeCompletedSubscription?.let {
            writer.name("subscription")
            Subscription2Adapter.obj(true).toJson(writer, customScalarAdapters, it.subscription)
        }
        value.onConfirmationSessionStripe?.let {
            writer.name("redirectUrl")
            StringAdapter.toJson(writer, customScalarAdapters, it.redirectUrl)
        }
        value.onPaymentIntentError?.let {
            writer.name("message")
            StringAdapter.toJson(writer, customScalarAdapters, it.message)
            writer.name("errorCode")
            writer.value(it.errorCode.rawValue)
        }
    }
}
