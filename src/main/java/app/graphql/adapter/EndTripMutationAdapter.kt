/*
 * Data adapter for the endTrip mutation: the endTrip key is required, and EndTripResultAdapter
 * parses its object into EndTripData.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.jalritia.state.EndTripData
import app.jalritia.state.EndTripResult

object EndTripMutationAdapter : Adapter<EndTripData> {
    val responseNames =
        listOf(
            "endTrip"
        )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): EndTripData {
        var endTrip: EndTripResult? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                // The object is buffered with obj(true) because EndTripResultAdapter calls rewind
                // on the reader to read it a second time through TripAdapter2.
                0 -> endTrip = EndTripResultAdapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }


        return EndTripData(
            endTrip = endTrip!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: EndTripData,
    ) {
        writer.name("endTrip")
        // obj wraps the fields EndTripResultAdapter writes in the object's opening and closing
        // braces.
        EndTripResultAdapter.obj(true).toJson(writer, customScalarAdapters, value.endTrip)
    }
}
