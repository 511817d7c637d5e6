/*
 * Parses an endTrip result object in two passes: it first picks out __typename, then rewinds the
 * reader so TripAdapter2 can read the same object for the trip fragment. toJson writes __typename
 * and then the fragment's fields into one object.
 */
package app.graphql.adapter

import app.graphql.TripAdapter2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.jalritia.state.EndTripResult

object EndTripResultAdapter : Adapter<EndTripResult> {
    val responseNames =
        listOf(
            "__typename"
        )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): EndTripResult {
        var typename: String? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The first loop has already consumed every key, so without rewind TripAdapter2 would see
        // none. rewind needs a buffered reader, such as the one obj(true) supplies.
        reader.rewind()
        val tripFields = TripAdapter2.read(reader, customScalarAdapters)
        return EndTripResult(
            typename = typename!!,
            tripFields = tripFields
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: EndTripResult,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        TripAdapter2.write(writer, customScalarAdapters, value.tripFields)
    }
}
