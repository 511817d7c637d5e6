/*
 * Reads and writes a payment method as nothing but its __typename, which tells the method's kind.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads the user's payment method; __typename is required.
 */
object PaymentMethodAdapter2 : Adapter<PaymentMethod2> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentMethod2 {
        var typename: String? = null
        // The loop reads while __typename, index 0, comes up; other fields are not kept.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // Without a __typename the !! throws NullPointerException rather than the
        // IllegalStateException of the check used by the adapters that read typed parts.
        return PaymentMethod2(
            __typename = typename!!,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaymentMethod2) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
}
