/*
 * Decodes in two passes over one buffered object: first only __typename, then, after a rewind,
 * either the product data or an error message. Encoding writes __typename and whichever part is
 * present into one object opened by the caller.
 */
package app.graphql.adapter

import app.jalritia.state.UpdateProductRenewalResult
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** Reads the union by its __typename, then the member's fields from the same object. */
object UpdateProductRenewalResultAdapter : Adapter<UpdateProductRenewalResult> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateProductRenewalResult {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewinding returns to the object's first field, so fields placed before __typename are
        // still seen. This needs a reader that buffers the object.
        reader.rewind()
        // Only this exact typename yields product data. Every other typename, including a missing
        // one, falls through to the message branch.
        if (typename == "ProductRenewalUpdated") {
            return UpdateProductRenewalResult(typename, ProductDataAdapter.fromJson(reader, customScalarAdapters), null)
        }
        var message: String? = null
        while (true) {
            when (reader.selectName(listOf("message"))) {
                0 -> message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing __typename throws here at !!, after the message pass rather than before it.
        return UpdateProductRenewalResult(typename!!, null, message)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateProductRenewalResult) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        value.productData?.let { ProductDataAdapter.toJson(writer, customScalarAdapters, it) }
        value.message?.let {
            writer.name("message")
            StringAdapter.toJson(writer, customScalarAdapters, it)
        }
    }
}
