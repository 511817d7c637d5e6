/*
 * Reads and writes a vehicle's optional location. The nested object goes to LocationHolderAdapter
 * through an unbuffered obj wrapper made nullable, and the wrapper opens and closes the nested
 * object.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

abstract class VehicleLocationFieldsAdapter {
  companion object : Adapter<VehicleLocationFields> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VehicleLocationFields {
      var location: LocationData? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        // nullable() turns a JSON null location into null without calling LocationHolderAdapter.
        location = LocationHolderAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
      }

      // There is no !! here, so a missing "location" key also yields a null location rather than
      // an exception.
      return VehicleLocationFields(
          location = location
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VehicleLocationFields) {
      writer.name("location")
      LocationHolderAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.location)
    }

    private val RESPONSE_NAMES = listOf("location")
  }
}
