package app.graphql.type.adapter

import app.graphql.type.PaymentMethod
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes PaymentMethod as its raw value; a value the app does not know reads as UNKNOWN__.
 */
object PaymentMethod_ResponseAdapter : Adapter<PaymentMethod> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentMethod {
        val rawValue = reader.nextString()!!
        return PaymentMethod.values().find { it.rawValue == rawValue } ?: PaymentMethod.UNKNOWN__
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaymentMethod) {
        writer.value(value.rawValue)
    }
}
