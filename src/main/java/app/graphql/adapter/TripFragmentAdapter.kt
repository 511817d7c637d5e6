/*
 * Decodes a startTripWithStation object in two passes: it first scans for __typename, then rewinds
 * and lets TripAdapter read the trip fragment from the start of the same object. Encoding writes
 * __typename and then the fragment's fields into one object.
 */
package app.graphql.adapter

import app.jalritia.state.StartTripStationResult
import app.graphql.TripAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

data object TripFragmentAdapter : Adapter<StartTripStationResult> {

    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StartTripStationResult {
        var typename: String? = null

        // Unlike the single-pass adapters, this loop breaks instead of returning, because the
        // fragment still has to be read afterwards. The rewind that follows relies on the buffered
        // obj(true) wrapper that StartTripWithStationAdapter applies.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Fragment fields are read from the start of the same object
        reader.rewind()
        val tripResponseFields = TripAdapter.fromJson(reader, customScalarAdapters)

        return StartTripStationResult(typename!!, tripResponseFields)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: StartTripStationResult
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)

        TripAdapter.toJson(writer, customScalarAdapters, value.tripResponseFields)
    }
}
