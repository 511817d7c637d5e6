/*
 * Converts the Payex provider's __typename between JSON and PaymentProviderPayex. The object
 * exposes readFrom and writeTo rather than implementing Adapter, so the obj() and list() wrappers
 * do not apply. The caller must already be inside the object.
 */
package app.graphql.adapter

import app.state.PaymentProviderPayex
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads a PaymentProviderPayex, of which only __typename is selected.
 */
object PaymentProviderPayexAdapter {
    private val RESPONSE_NAMES = listOf("__typename")

    fun readFrom(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentProviderPayex {
        var typename: String? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // Throws if no __typename was read.
        return PaymentProviderPayex(
            __typename = typename!!,
        )
    }

    fun writeTo(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaymentProviderPayex) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
}
