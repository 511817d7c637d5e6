/*
 * Wraps a single optional product field and hands the nested object to ProductRefAdapter in both
 * directions.
 */
package app.graphql.adapter

import app.state.ProductData
import app.state.ProductRef
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object ProductDataAdapter : Adapter<ProductData> {
  public val RESPONSE_NAMES: List<String> = listOf(
    "product",
  )

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ProductData {
    var product: ProductRef? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers the nested object so that the rewind inside ProductRefAdapter can read
        // it twice. nullable() turns a JSON null into a null product, and an absent key also
        // leaves it null.
        0 -> product =
            ProductRefAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return ProductData(
      product = product,
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProductData
  ) {
    writer.name("product")
    // A null product is written as JSON null under the product key.
    ProductRefAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.product)
  }
}
