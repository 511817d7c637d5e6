package app.graphql.adapter

import app.state.ProductData
import app.state.ProductRef
import apollo.adapter.Adapters
import apollo.adapter.CustomScalarAdapters
import apollo.adapter.JsonAdapter
import apollo.json.JsonReader
import apollo.json.JsonWriter

/**
 * Nothing here is asserted. A response without "product" still produces ProductData, with product
 * set to null.
 */
public object ProductDataAdapter : JsonAdapter<ProductData> {
  public val RESPONSE_NAMES: List<String> = listOf(
    "product",
  )

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ProductData {
    var product: ProductRef? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> product =
            Adapters.nullable(Adapters.withNullability(ProductRefAdapter, nullable =
                    true)).fromJson(reader, customScalarAdapters)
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
    // The key is always written, even when product is null, so the output keeps the same shape for
    // the reader.
    writer.name("product")
    Adapters.nullable(Adapters.withNullability(ProductRefAdapter, nullable =
            true)).toJson(writer, customScalarAdapters, value.product)
  }
}
