package app.graphql.adapter

import app.jalritia.state.PauseTrip
import app.jalritia.state.PauseTripData
import l3.Adapter
import l3.Adapters
import l3.CustomScalarAdapters
import p3.JsonReader
import p3.JsonWriter

/**
 * pauseTrip is required, and its absence throws NullPointerException on return.
 */
data object PauseTripAdapter: Adapter<PauseTripData> {

    val RESPONSE_NAMES = listOf("pauseTrip")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PauseTripData {
        var pauseTrip: PauseTrip? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Read and write use the same obj(TypenameWrappedObjectAdapter, true) wrapper;
                // keep them identical.
                0 -> pauseTrip = Adapters.obj(TypenameWrappedObjectAdapter, true).fromJson(reader, customScalarAdapters)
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
        Adapters.obj(TypenameWrappedObjectAdapter, true).toJson(writer, customScalarAdapters, value.pauseTrip)
    }
}
