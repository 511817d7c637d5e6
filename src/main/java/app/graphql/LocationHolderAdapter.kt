package app.graphql

import api.Adapters
import api.CustomScalarAdapters
import api.JsonAdapter
import json.JsonReader
import json.JsonWriter
import lists.JsonNames

/**
 * Coordinates nested under the "location" key. The coordinates inside may still hold a null lat or
 * lng.
 */
object LocationHolderAdapter : JsonAdapter<LocationData> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocationData {
        var location: Coordinates? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            location = Adapters.obj(CoordinatesAdapter, false).fromJson(reader, customScalarAdapters)
        }

        // A missing "location" key throws NullPointerException. Only the outer key is required.
        return LocationData(
            location = location!!,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocationData) {
        writer.name("location")
        Adapters.obj(CoordinatesAdapter, false).toJson(writer, customScalarAdapters, value.location)
    }

    private val RESPONSE_NAMES = JsonNames.c("location")
}
