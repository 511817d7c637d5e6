/*
 * Handles the startTripWithStation result, passing the nested object to TripFragmentAdapter
 * through obj(true). The buffered wrapper lets that adapter rewind and reread the object for its
 * fragment.
 */
package app.graphql.adapter

import app.jalritia.state.StartTripStationResult
import app.jalritia.state.StartTripWithStationData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data object StartTripWithStationAdapter : Adapter<StartTripWithStationData> {

    val RESPONSE_NAMES = listOf("startTripWithStation")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StartTripWithStationData {
        var startTripWithStation: StartTripStationResult? = null
        // Reads until selectName reports no further listed name; startTripWithStation is required,
        // so its absence throws NullPointerException, and because no nullable() wrapper is applied
        // a JSON null is rejected too.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> startTripWithStation = TripFragmentAdapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> return StartTripWithStationData(
                    startTripWithStation = startTripWithStation!!
                )
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: StartTripWithStationData
    ) {
        writer.name("startTripWithStation")
        TripFragmentAdapter.obj(true).toJson(writer, customScalarAdapters, value.startTripWithStation)
    }
}
