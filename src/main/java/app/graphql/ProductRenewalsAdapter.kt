/*
 * Reads and writes the productRenewals array as a ProductRenewalFields value, handing each element
 * to ProductRenewalAdapter through an obj(true) wrapper.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object ProductRenewalsAdapter : Adapter<ProductRenewalFields> {
  val fieldNames: List<String> = listOf("productRenewals")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductRenewalFields {
    var productRenewals: MutableList<ProductRenewal2>? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> {
          // The wrapper is built once and reused for every array element.
          val nonNull = ProductRenewalAdapter.obj(true)
          reader.beginArray()
          // The list is created before the loop, so an empty JSON array gives an empty list; only
          // a missing key leaves it null and makes the final !! throw.
          productRenewals = ArrayList()
          while (reader.hasNext()) {
            productRenewals.add(nonNull.fromJson(reader, customScalarAdapters))
          }
          reader.endArray()
        }
        else -> return ProductRenewalFields(
            productRenewals!!
            )
      }
    }
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProductRenewalFields,
  ) {
    writer.name("productRenewals")
    // Writing mirrors reading: one wrapper, then each renewal written in list order.
    val nonNull = ProductRenewalAdapter.obj(true)
    val obj = value.productRenewals
    writer.beginArray()
    for (item1 in obj) {
      nonNull.toJson(writer, customScalarAdapters, item1)
    }
    writer.endArray()
  }
}
