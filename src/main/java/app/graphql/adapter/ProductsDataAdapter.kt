/*
 * Converts the response object that holds a system's products. The products field is a required
 * list, and each element is decoded and encoded through Product3Adapter.
 */
package app.graphql.adapter

import app.graphql.Product3Adapter
import app.graphql.Product3
import app.jalritia.state.ProductsData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

/**
 * The products of a system (Product3Adapter for each).
 */
object ProductsDataAdapter : Adapter<ProductsData> {
    val RESPONSE_NAMES = listOf("products")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductsData {
        var products: List<Product3>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) buffers each product object before Product3Adapter reads it, so that
                // adapter may rewind within the element. A missing products field makes the !! in
                // the else branch throw.
                0 -> products = Product3Adapter.obj(true).list().fromJson(reader, customScalarAdapters)
                else -> return ProductsData(products = products!!)
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductsData) {
        writer.name("products")
        // Writing uses the same buffered wrapping as fromJson.
        Product3Adapter.obj(true).list().toJson(writer, customScalarAdapters, value.products)
    }
}
