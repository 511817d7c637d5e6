/*
 * Wraps a required location object and reads and writes its lat and lng through
 * CoordinatesAdapter. An unbuffered obj wrapper opens and closes the nested object.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object LocationHolderAdapter : Adapter<LocationData> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocationData {
        var location: Coordinates? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            location = CoordinatesAdapter.obj(false).fromJson(reader, customScalarAdapters)
        }

        // A missing "location" key leaves location null and the !! throws. Since the coordinates
        // adapter is not wrapped in nullable(), a JSON null location cannot be read either.
        return LocationData(
            location = location!!,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocationData) {
        writer.name("location")
        CoordinatesAdapter.obj(false).toJson(writer, customScalarAdapters, value.location)
    }

    private val RESPONSE_NAMES = listOf("location")
}
