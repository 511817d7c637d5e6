/*
 * Maps a response with a nullable trip key, delegating to TripAdapter2 inside NullableAdapter and
 * a buffered obj(true) wrapper.
 */
package app.graphql.adapter

import app.jalritia.state.Trip2
import app.jalritia.state.TripResponse
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object TripResponseAdapter : Adapter<TripResponse> {
    private val RESPONSE_NAMES = listOf("trip")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): TripResponse {


        var trip: Trip2? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Buffering is needed because TripAdapter2 rewinds to read the object twice; a
                // JSON null is returned as null before any buffering takes place.
                0 -> trip =
                    NullableAdapter(TripAdapter2.obj(true))
                        .fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return TripResponse(
            trip = trip,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TripResponse
    ) {
        writer.name("trip")
        // The write side uses the same nesting, so a null trip becomes JSON null under the key.
        NullableAdapter(TripAdapter2.obj(true)).toJson(
            writer,
            customScalarAdapters,
            value.trip
        )
    }
}
