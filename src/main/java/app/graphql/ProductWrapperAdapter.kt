package app.graphql

import api.Adapters
import api.CustomScalarAdapters
import api.JsonAdapter
import json.JsonReader
import json.JsonWriter
import names.JsonNames

/**
 * Reads and writes an object holding a single required product.
 */
abstract class ProductWrapperAdapter : JsonAdapter<ProductRenewalFailed2> {
  companion object {
    val PRODUCT_KEYS = JsonNames.of("product")

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductRenewalFailed2 {
      var product: Partner2? = null
      while (true) {
        when (reader.selectName(PRODUCT_KEYS)) {
          // obj is not wrapped in nullable here, so a null product is not accepted.
          0 -> product = Adapters.obj(PartnerAdapter, false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing product key makes product!! throw NullPointerException.
      return ProductRenewalFailed2(
              product = product!!
      )
    }
    /**
     * Writes only the name and value; the caller opens the enclosing object.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductRenewalFailed2) {
      writer.name("product")
      Adapters.obj(PartnerAdapter, false).toJson(writer, customScalarAdapters, value.product)
    }

  }
}
