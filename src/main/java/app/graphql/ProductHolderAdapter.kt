package app.graphql

import api.Adapters
import api.CustomScalarAdapters
import api.JsonAdapter
import json.JsonReader
import json.JsonWriter
import lists.JsonNames

abstract class ProductHolderAdapter {
  companion object : JsonAdapter<ProductHolder> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductHolder {
      var product: Product4? = null
      // Only the "product" key is read. The loop stops at the first other selectName result.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        product = Adapters.obj(ProductRefAdapter, false).fromJson(reader, customScalarAdapters)
      }

      // A missing "product" key leaves product null, so this throws NullPointerException.
      return ProductHolder(
          product = product!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductHolder) {
      writer.name("product")
      Adapters.obj(ProductRefAdapter, false).toJson(writer, customScalarAdapters, value.product)
    }

    private val RESPONSE_NAMES = JsonNames.c("product")
  }
}
