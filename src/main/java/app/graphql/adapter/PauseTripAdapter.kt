/*
 * Wraps the pauseTrip result in PauseTripData, handing the nested object to
 * TypenameWrappedObjectAdapter inside a buffered obj(true) in both directions. The field is
 * required: an object without pauseTrip throws NullPointerException at pauseTrip!!. Because no
 * nullable() wrapper is applied, a JSON null is not accepted either.
 */
package app.graphql.adapter

import app.state.TypenameWrappedTrip as PauseTrip
import app.jalritia.state.PauseTripData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data object PauseTripAdapter: Adapter<PauseTripData> {

    val RESPONSE_NAMES = listOf("pauseTrip")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PauseTripData {
        var pauseTrip: PauseTrip? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> pauseTrip = TypenameWrappedObjectAdapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> return PauseTripData(pauseTrip!!)
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PauseTripData
    ) {
        writer.name("pauseTrip")
        TypenameWrappedObjectAdapter.obj(true).toJson(writer, customScalarAdapters, value.pauseTrip)
    }
}
