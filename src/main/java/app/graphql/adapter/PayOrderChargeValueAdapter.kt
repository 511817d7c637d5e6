/*
 * Converts the payOrderCharge result, which combines __typename with the PaymentIntentChargeFields
 * fragment. fromJson scans the object for __typename, rewinds, and lets the fragment adapter read
 * the same object. toJson writes __typename followed by the fragment's fields.
 */
package app.graphql.adapter

import app.graphql.PaymentIntentChargeFieldsAdapter
import app.state.PayOrderChargeValue
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads the result of payOrderCharge: __typename, then paymentIntentChargeFields from the same
 * object after a rewind.
 */
object PayOrderChargeValueAdapter : Adapter<PayOrderChargeValue> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PayOrderChargeValue {
        var typename: String? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // rewind needs a reader that can replay the object, such as the one obj(true) supplies, so
        // callers must not pass an unbuffered stream.
        reader.rewind()
        val paymentIntentChargeFields = PaymentIntentChargeFieldsAdapter.fromJson(reader, customScalarAdapters)
        // typename!! throws if __typename was absent, even when the fragment read succeeded.
        return PayOrderChargeValue(
            __typename = typename!!,
            paymentIntentChargeFields = paymentIntentChargeFields,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PayOrderChargeValue) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        PaymentIntentChargeFieldsAdapter.toJson(writer, customScalarAdapters, value.paymentIntentChargeFields)
    }
}
