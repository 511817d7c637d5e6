package app.jalritia.state

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * An operation's data read as plain JSON values (maps, lists, strings, numbers, booleans), for the
 * operations whose results the app maps itself.
 */
class MapData(val map: Map<String, Any?>) : Query.Data, Mutation.Data

@Suppress("UNCHECKED_CAST")
object MapDataAdapter : Adapter<MapData> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MapData =
        MapData(AnyAdapter.fromJson(reader, customScalarAdapters) as Map<String, Any?>)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MapData) =
        AnyAdapter.toJson(writer, customScalarAdapters, value.map)
}
