package app.graphql

import api.Adapters
import api.CustomScalarAdapters
import api.JsonAdapter
import json.JsonReader
import json.JsonWriter
import lists.JsonNames

abstract class VehicleLocationFieldsAdapter {
  companion object : JsonAdapter<VehicleLocationFields> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VehicleLocationFields {
      var location: LocationData? = null
      // An absent key and an explicit JSON null both leave location null, and neither throws.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        location = Adapters.nullable(Adapters.obj(LocationHolderAdapter, false)).fromJson(reader, customScalarAdapters)
      }

      return VehicleLocationFields(
          location = location
      )
    }

    /**
     * The "location" key is always written. A null value is written as JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VehicleLocationFields) {
      writer.name("location")
      Adapters.nullable(Adapters.obj(LocationHolderAdapter, false)).toJson(writer, customScalarAdapters, value.location)
    }

    private val RESPONSE_NAMES = JsonNames.c("location")
  }
}
