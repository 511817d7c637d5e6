/*
 * Reads and writes a ProductRenewalFailed2 as a JSON object with a single product key, handing the
 * nested object to PartnerAdapter through obj(false). The work lives in the companion's read and
 * write, which are called without an instance. Neither of them opens or closes the enclosing
 * object, so the caller must do that.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

abstract class ProductWrapperAdapter : Adapter<ProductRenewalFailed2> {
  companion object {
    val PRODUCT_KEYS = listOf("product")

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductRenewalFailed2 {
      var product: ProductInfo? = null
      while (true) {
        // Any result other than 0 ends the loop.
        when (reader.selectName(PRODUCT_KEYS)) {
          0 -> product = PartnerAdapter.obj(false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If the product key never appears, product stays null and this !! throws a
      // NullPointerException.
      return ProductRenewalFailed2(
              product = product!!
      )
    }
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductRenewalFailed2) {
      writer.name("product")
      PartnerAdapter.obj(false).toJson(writer, customScalarAdapters, value.product)
    }

  }
}
