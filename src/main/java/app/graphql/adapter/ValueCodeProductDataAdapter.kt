/*
 * Decodes and encodes a response whose one field, valueCodeProduct, is read and written as a whole
 * object. Product3Adapter handles it, wrapped with obj(true), which buffers the object before
 * Product3Adapter sees it.
 */
package app.graphql.adapter

import app.graphql.Product3Adapter
import app.graphql.Product3
import app.jalritia.state.ValueCodeProductData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * The product a voucher code gives (Product3Adapter).
 */
object ValueCodeProductDataAdapter : Adapter<ValueCodeProductData> {
    val RESPONSE_NAMES = listOf("valueCodeProduct")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ValueCodeProductData {
        var valueCodeProduct: Product3? = null
        while (true) {
            // Returning from the else branch ends the loop once no listed name is left. A response
            // lacking valueCodeProduct throws NullPointerException at !!, and a repeated field
            // keeps the last value.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> valueCodeProduct = Product3Adapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> return ValueCodeProductData(valueCodeProduct = valueCodeProduct!!)
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ValueCodeProductData) {
        writer.name("valueCodeProduct")
        Product3Adapter.obj(true).toJson(writer, customScalarAdapters, value.valueCodeProduct)
    }
}
