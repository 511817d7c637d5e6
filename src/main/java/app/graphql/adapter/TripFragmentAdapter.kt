package app.graphql.adapter

import app.jalritia.state.StartTripStationResult
import app.graphql.TripAdapter
import l3.Adapter
import l3.Adapters
import l3.CustomScalarAdapters
import p3.JsonReader
import p3.JsonWriter

/**
 * Reads __typename and TripAdapter's fields from one object. After rewind, TripAdapter starts
 * again at the object start.
 */
data object TripFragmentAdapter : Adapter<StartTripStationResult> {

    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StartTripStationResult {
        var typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Fragment fields are read from the start of the same object
        reader.rewind()
        val tripResponseFields = TripAdapter.fromJson(reader, customScalarAdapters)

        // A missing __typename throws only here, after TripAdapter has read.
        return StartTripStationResult(typename!!, tripResponseFields)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: StartTripStationResult
    ) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.typename)

        // The fragment has no key of its own; its fields continue this object after __typename.
        TripAdapter.toJson(writer, customScalarAdapters, value.tripResponseFields)
    }
}
