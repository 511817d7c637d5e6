/*
 * Maps a discount selection to DiscountFields and back: a polymorphic discountAmount, a required
 * totalAmountDiscounted, an optional code and an optional partner reference. Each key goes to its
 * own adapter, with DiscountAmountAdapter handling the amount and PartnerRefAdapter the partner.
 * toJson writes the four names in the same order as RESPONSE_NAMES.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

abstract class DiscountAdapter3 {
  companion object : Adapter<DiscountFields> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DiscountFields {
      var discountAmount: DiscountAmount? = null
      var totalAmountDiscounted: Double? = null
      var code: String? = null
      var partner: PartnerRef? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object, which DiscountAmountAdapter needs because it
          // calls rewind on the reader.
          0 -> discountAmount = DiscountAmountAdapter.obj(true).fromJson(reader, customScalarAdapters)
          1 -> totalAmountDiscounted = DoubleAdapter.fromJson(reader, customScalarAdapters)
          2 -> code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // partner may be JSON null, so the object adapter is wrapped in nullable(). It is
          // unbuffered because PartnerRefAdapter reads straight through without rewinding.
          3 -> partner = PartnerRefAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // discountAmount and totalAmountDiscounted must both be present, or !! throws; a missing
      // code or partner just stays null.
      return DiscountFields(
          discountAmount = discountAmount!!,
          totalAmountDiscounted = totalAmountDiscounted!!,
          code = code,
          partner = partner
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DiscountFields) {
      writer.name("discountAmount")
      DiscountAmountAdapter.obj(true).toJson(writer, customScalarAdapters, value.discountAmount)

      writer.name("totalAmountDiscounted")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.totalAmountDiscounted)

      writer.name("code")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)

      writer.name("partner")
      PartnerRefAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.partner)
    }

    private val RESPONSE_NAMES = listOf(
        "discountAmount",
        "totalAmountDiscounted",
        "code",
        "partner",
    )
  }
}
