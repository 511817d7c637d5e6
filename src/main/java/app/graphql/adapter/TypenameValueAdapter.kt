/*
 * Turns an object with __typename and payment intent charge fields into TypenameValue, and back.
 * fromJson scans for __typename, rewinds to the start of the object, and lets
 * PaymentIntentChargeFieldsAdapter read it in full. toJson writes __typename and then that
 * adapter's fields into one object. PayInvoiceChargeAdapter calls this adapter through obj(true),
 * whose buffered reader makes rewind() possible.
 */
package app.graphql.adapter

import app.state.TypenameValue
import app.graphql.PaymentIntentChargeFieldsAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameValueAdapter : Adapter<TypenameValue> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TypenameValue {
        var __typename: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Read the same object again for the fragment fields
        reader.rewind()
        val paymentIntentChargeFields = PaymentIntentChargeFieldsAdapter.fromJson(reader, customScalarAdapters)

        // A missing __typename throws NullPointerException here, after the fragment fields have
        // already been read.
        return TypenameValue(__typename = __typename!!, paymentIntentChargeFields = paymentIntentChargeFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TypenameValue) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        PaymentIntentChargeFieldsAdapter.toJson(writer, customScalarAdapters, value.paymentIntentChargeFields)
    }
}
