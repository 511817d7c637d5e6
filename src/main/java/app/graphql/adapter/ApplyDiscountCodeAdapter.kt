/*
 * Converts the applyDiscountCode response object to and from JSON, handing the nested result to
 * DiscountCodeResultAdapter in both directions.
 */
package app.graphql.adapter

import app.state.ApplyDiscountCodeData
import app.state.DiscountCodeResult
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

internal object ApplyDiscountCodeAdapter : Adapter<ApplyDiscountCodeData> {
  val RESPONSE_NAMES = listOf("applyDiscountCode")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ApplyDiscountCodeData) {
    writer.name("applyDiscountCode")
    DiscountCodeResultAdapter.obj(true)
            .toJson(writer, customScalarAdapters, value.applyDiscountCode)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ApplyDiscountCodeData {
    var applyDiscountCode: DiscountCodeResult? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The nested object is read through obj(true), a buffered copy that supports rewinding.
        // selectName returns -1 at the end of the object, which ends the loop through the else
        // branch.
        0 -> applyDiscountCode = DiscountCodeResultAdapter.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A response without applyDiscountCode fails here with a NullPointerException.
    return ApplyDiscountCodeData(applyDiscountCode!!)
  }
}
