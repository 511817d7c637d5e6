/*
 * Decodes a Vehicle2 by reading only __typename, rewinding the reader, and reading the same object
 * again through VehicleFieldsAdapter.read. write puts __typename first and then
 * VehicleFieldsAdapter's keys, all in one object. The rewind needs a buffered reader, which
 * TripAdapter2 supplies by wrapping this adapter in obj(true).
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object VehicleDataAdapter : Adapter<Vehicle2> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Vehicle2 {
    var typename: String? = null

    while (true) {
      when (reader.selectName(TYPENAME_KEYS)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The fragment fields are read again from the start of the same object
    reader.rewind()
    val vehicleFields = reader.run {
      VehicleFieldsAdapter.read(this, customScalarAdapters)
    }

    // A missing __typename makes this !! throw.
    return Vehicle2(
            typename!!,
            vehicleFields
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Vehicle2) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)

    VehicleFieldsAdapter.write(writer, customScalarAdapters, value.vehicleFields)
  }

  val TYPENAME_KEYS = listOf("__typename")
}
