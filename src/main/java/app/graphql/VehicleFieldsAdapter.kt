/*
 * Maps a vehicle JSON object's keys to VehicleFields and back, using the library's scalar adapters
 * for most fields, GeneratedTypeAdapter for category and a direct string lookup for lockVisual.
 * read collects values in any key order into nullable locals and then requires id and lockVisual.
 * write emits all ten keys in RESPONSE_NAMES order. VehicleDataAdapter calls read after a rewind
 * and calls write after its own __typename, so both work inside an object the caller has already
 * opened.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import no.talrebex.jalritia.type.VehicleCategory2
import app.graphql.type.LockVisual
import app.api.adapter.GeneratedTypeAdapter

abstract class VehicleFieldsAdapter : Adapter<VehicleFields> {
  companion object {
    /**
     * Indices into this list are the case labels in read's when, so entries must not be reordered
     * without renumbering those cases.
     */
    val RESPONSE_NAMES: List<String> = listOf(
            "id",
            "name",
            "number",
            "category",
            "virtuallyCapable",
            "available",
            "batteryCharge",
            "lockVisual",
            "currentRange",
            "maxRange"
    )

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VehicleFields {
      var id: String? = null
      var name: String? = null
      var number: String? = null
      var category: VehicleCategory2? = null
      var virtuallyCapable: Boolean? = null
      var available: Boolean? = null
      var batteryCharge: Int? = null
      // Decoded with reader.nextString()!!, so a JSON null for lockVisual throws, even though the
      // other optional fields accept null.
      var lockVisual: LockVisual? = null
      var currentRange: Int? = null
      var maxRange: Int? = null


      // Any selectName result outside 0–9 ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> number = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> category = GeneratedTypeAdapter.vehicleCategoryAdapter.nullable().fromJson(reader, customScalarAdapters)
          4 -> virtuallyCapable = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> available = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> batteryCharge = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // Raw values without a matching constant map to UNKNOWN__
          7 -> lockVisual = reader.nextString()!!.let { rawValue ->
            LockVisual.values().find { it.rawValue == rawValue} ?: LockVisual.UNKNOWN__
          }
          8 -> currentRange = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          9 -> maxRange = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }


      // id and lockVisual are required: if either key never appeared, its !! throws a
      // NullPointerException. An unmatched lockVisual string does not throw here, because it was
      // already mapped to UNKNOWN__.
      return VehicleFields(
              id = id!!,
              name = name,
              number = number,
              category = category,
              virtuallyCapable = virtuallyCapable,
              available = available,
              batteryCharge = batteryCharge,
              lockVisual = lockVisual!!,
              currentRange = currentRange,
              maxRange = maxRange
      )
    }


    /**
     * Produces only names and values; the caller owns the enclosing beginObject and endObject. The
     * nullable adapters write JSON null, so every key is present in the output.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VehicleFields) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("number")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.number)

      writer.name("category")
      GeneratedTypeAdapter.vehicleCategoryAdapter.nullable().toJson(writer, customScalarAdapters, value.category)

      writer.name("virtuallyCapable")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.virtuallyCapable)

      writer.name("available")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.available)

      writer.name("batteryCharge")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.batteryCharge)

      // Writes the enum's rawValue as a plain string. The raw string read in is not stored, so a
      // value that read mapped to UNKNOWN__ is written back as UNKNOWN__'s rawValue rather than
      // the original text.
      writer.name("lockVisual")
      writer.value(value.lockVisual.rawValue)

      writer.name("currentRange")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.currentRange)

      writer.name("maxRange")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.maxRange)
    }
  }
}
