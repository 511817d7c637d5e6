/*
 * Reads and writes ProductRenewal2 values, a polymorphic GraphQL object whose filled fields depend
 * on its __typename. Reading first scans the object for __typename, then rewinds the reader once
 * per matching type condition and lets the fragment adapter parse the same object again. Writing
 * emits the typename followed by the fields of whichever fragments are non-null, all in the same
 * object.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object ProductRenewalAdapter : Adapter<ProductRenewal2> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductRenewal2 {
    var typename : String? = null
    while (true) {
      // Any result other than index 0 ends the scan, so only __typename is read here and the
      // fragment adapters read the other fields later.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Throws IllegalStateException when the object has no __typename, because no fragment
    // condition could be checked without it.
    checkNotNull(typename) { "__typename was not found" }

    // Each fragment is read only when the typename matches its type condition
    return ProductRenewal2(
      typename = typename,
      onPending = if(possibleTypes("ProductRenewalPending").evaluate(customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
        // Returns the reader to the start of the current object so the fragment adapter sees every
        // field, including those the scan passed over.
        reader.rewind()
        ProductHolderAdapter.fromJson(reader, customScalarAdapters)
      } else {
        null
      },
      onScheduled = if(possibleTypes("ProductRenewalScheduled").evaluate(customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        ScheduledProductAdapter.fromJson(reader, customScalarAdapters)
      } else {
        null
      },
      onFailed = if(possibleTypes("ProductRenewalFailed").evaluate(customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        ProductWrapperAdapter.read(reader, customScalarAdapters)
      } else {
        null
      }
    )
  }

  /**
   * Writes no object delimiters, so the caller must already have opened the object; the fragment
   * fields are appended after __typename in this fixed order.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductRenewal2) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    if (value.onPending != null) {
      ProductHolderAdapter.toJson(writer, customScalarAdapters, value.onPending)
    }
    if (value.onScheduled != null) {
      ScheduledProductAdapter.toJson(writer, customScalarAdapters, value.onScheduled)
    }
    if (value.onFailed != null) {
      ProductWrapperAdapter.write(writer, customScalarAdapters, value.onFailed)
    }
  }

  /**
   * Index 0 here is the value selectName returns for __typename in the loop above.
   */
  val RESPONSE_NAMES = listOf(
    "__typename"
  )
}
