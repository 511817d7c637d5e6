/*
 * Converts a trip subscription's product object to Product3 and back. The reader takes __typename
 * first, then rewinds so ProductFieldsAdapter reads the same object. Writing puts both into the
 * one object the caller has opened.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads the product of a trip's subscription: __typename, then productFields from the same object.
 */
object Product3Adapter : Adapter<Product3> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Product3 {
        var typename: String? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // The loop has already read to the end of the object. Without this rewind
        // ProductFieldsAdapter would start at that end and find no fields.
        reader.rewind()
        val productFields = ProductFieldsAdapter.fromJson(reader, customScalarAdapters)
        return Product3(
            __typename = typename!!,
            productFields = productFields,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Product3) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        ProductFieldsAdapter.toJson(writer, customScalarAdapters, value.productFields)
    }
}
