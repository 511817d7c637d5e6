/*
 * Decodes and encodes a holder with one required product reference. The reference's id is handled
 * by ProductRefAdapter inside an unbuffered obj wrapper, which opens and closes the nested object.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

abstract class ProductHolderAdapter {
  companion object : Adapter<ProductHolder> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductHolder {
      var product: Product4? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        product = ProductRefAdapter.obj(false).fromJson(reader, customScalarAdapters)
      }

      // Without a "product" key, product stays null and the !! throws. There is no nullable()
      // wrapper, so a JSON null product is not accepted either.
      return ProductHolder(
          product = product!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductHolder) {
      writer.name("product")
      ProductRefAdapter.obj(false).toJson(writer, customScalarAdapters, value.product)
    }

    private val RESPONSE_NAMES = listOf("product")
  }
}
