package app.graphql.adapter

import app.jalritia.state.StartTripStationResult
import app.jalritia.state.StartTripWithStationData
import l3.Adapter
import l3.Adapters
import l3.CustomScalarAdapters
import p3.JsonReader
import p3.JsonWriter

/**
 * startTripWithStation is required. If it is missing, the !! throws NullPointerException when the
 * object ends.
 */
data object StartTripWithStationAdapter : Adapter<StartTripWithStationData> {

    val RESPONSE_NAMES = listOf("startTripWithStation")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StartTripWithStationData {
        var startTripWithStation: StartTripStationResult? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The true flag matches toJson below; keep both calls alike.
                0 -> startTripWithStation = Adapters.obj(TripFragmentAdapter, true).fromJson(reader, customScalarAdapters)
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
        // TripFragmentAdapter writes __typename and the trip fields inside this nested object.
        Adapters.obj(TripFragmentAdapter, true).toJson(writer, customScalarAdapters, value.startTripWithStation)
    }
}
