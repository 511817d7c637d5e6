/*
 * Maps a response with one required key, requestTripAdditionalMinutes, whose object is read and
 * written by TripAdditionalMinutesDataAdapter through obj(true). Passing true buffers the nested
 * object first, so the inner adapter can rewind and read it more than once.
 */
package app.graphql.adapter

import app.jalritia.state.RequestTripAdditionalMinutes
import app.jalritia.state.RequestTripAdditionalMinutesResponse
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object RequestTripAdditionalMinutesAdapter :
    Adapter<RequestTripAdditionalMinutesResponse> {
    private val RESPONSE_NAMES = listOf("requestTripAdditionalMinutes")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): RequestTripAdditionalMinutesResponse {


        // Stays null unless the key is present, which the builder below checks.
        var requestTripAdditionalMinutes: RequestTripAdditionalMinutes? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> requestTripAdditionalMinutes =
                    TripAdditionalMinutesDataAdapter.obj(true)
                        .fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Without the key, the !! throws NullPointerException, because the field is required.
        return RequestTripAdditionalMinutesResponse(
            requestTripAdditionalMinutes = requestTripAdditionalMinutes!!,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RequestTripAdditionalMinutesResponse
    ) {
        writer.name("requestTripAdditionalMinutes")
        // Writing goes through the same obj(true) wrapper, so the inner adapter's fields are
        // placed inside a nested object under this key.
        TripAdditionalMinutesDataAdapter.obj(true).toJson(
            writer,
            customScalarAdapters,
            value.requestTripAdditionalMinutes
        )
    }
}
