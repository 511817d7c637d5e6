/*
 * Reads and writes Vehicle3 values made of two fragments over the same JSON object. Reading scans
 * for __typename, then rewinds twice so that VehicleFieldsAdapter and then
 * VehicleLocationFieldsAdapter each parse the whole object. Writing puts __typename first, then
 * both fragments' fields into the one object.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object VehicleAdapter : Adapter<Vehicle3> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Vehicle3 {
    var typename : String? = null
    while (true) {
      // Any result other than index 0 ends the scan, leaving every other field for the fragment
      // adapters.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Both fragments are read from the same object, so the reader is rewound before each
    reader.rewind()
    val vehicleFields = VehicleFieldsAdapter.read(reader, customScalarAdapters)

    reader.rewind()
    val vehicleLocationFields = VehicleLocationFieldsAdapter.fromJson(reader, customScalarAdapters)

    // If the object had no __typename, the not-null assertion throws NullPointerException here,
    // after both fragments have already been read.
    return Vehicle3(
      typename = typename!!,
      vehicleFields = vehicleFields,
      vehicleLocationFields = vehicleLocationFields
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Vehicle3) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    // Both fragments always write, since neither is nullable in Vehicle3.
    VehicleFieldsAdapter.run {
      write(writer, customScalarAdapters, value.vehicleFields)
    }
    VehicleLocationFieldsAdapter.run {
      toJson(writer, customScalarAdapters, value.vehicleLocationFields)
    }
  }

  val RESPONSE_NAMES = listOf(
    "__typename"
  )
}
