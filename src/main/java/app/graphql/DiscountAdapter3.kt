package app.graphql

import api.Adapters
import api.CustomScalarAdapters
import api.JsonAdapter
import collections.Utils
import json.JsonReader
import json.JsonWriter

abstract class DiscountAdapter3 {
  companion object : JsonAdapter<DiscountFields> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DiscountFields {
      var discountAmount: DiscountAmount? = null
      var totalAmountDiscounted: Double? = null
      var code: String? = null
      var partner: PartnerRef? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> discountAmount = Adapters.obj(DiscountAmountAdapter, true).fromJson(reader, customScalarAdapters)
          1 -> totalAmountDiscounted = Adapters.DoubleAdapter.fromJson(reader, customScalarAdapters)
          2 -> code = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // partner may be JSON null. code also goes through a nullable adapter.
          3 -> partner = Adapters.nullable(Adapters.obj(PartnerRefAdapter, false)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // discountAmount and totalAmountDiscounted are required, and either one missing throws
      // NullPointerException. code and partner may stay null.
      return DiscountFields(
          discountAmount = discountAmount!!,
          totalAmountDiscounted = totalAmountDiscounted!!,
          code = code,
          partner = partner
      )
    }

    /**
     * All four keys are always written in RESPONSE_NAMES order, and nullable ones are written as
     * null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DiscountFields) {
      writer.name("discountAmount")
      Adapters.obj(DiscountAmountAdapter, true).toJson(writer, customScalarAdapters, value.discountAmount)

      writer.name("totalAmountDiscounted")
      Adapters.DoubleAdapter.toJson(writer, customScalarAdapters, value.totalAmountDiscounted)

      writer.name("code")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)

      writer.name("partner")
      Adapters.nullable(Adapters.obj(PartnerRefAdapter, false)).toJson(writer, customScalarAdapters, value.partner)
    }

    /**
     * This order fixes the indices 0 to 3 used by the when branches in fromJson.
     */
    private val RESPONSE_NAMES = Utils.k(
        "discountAmount",
        "totalAmountDiscounted",
        "code",
        "partner",
    )
  }
}
