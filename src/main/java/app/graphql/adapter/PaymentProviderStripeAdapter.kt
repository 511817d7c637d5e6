/*
 * Converts the Stripe provider's __typename between JSON and OnPaymentProviderStripe. The object
 * has readFrom and writeTo and does not implement Adapter, so it cannot be wrapped with obj() or
 * list(). The caller opens and closes the surrounding object.
 */
package app.graphql.adapter

import app.jalritia.state.OnPaymentProviderStripe
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads a PaymentProviderStripe, of which only __typename is selected.
 */
object PaymentProviderStripeAdapter {
    private val RESPONSE_NAMES = listOf("__typename")

    fun readFrom(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnPaymentProviderStripe {
        var typename: String? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // typename!! throws when the object carried no __typename.
        return OnPaymentProviderStripe(
            __typename = typename!!,
        )
    }

    fun writeTo(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnPaymentProviderStripe) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
}
