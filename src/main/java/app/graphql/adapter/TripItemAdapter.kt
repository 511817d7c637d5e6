/*
 * Adapts one element of a trip list by passing the reader and writer straight to TripAdapter's
 * readTrip and writeTrip. It adds no object framing or field handling of its own.
 */
package app.graphql.adapter

import app.jalritia.state.RemoteTripSuccess
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads one entry of trips through TripAdapter's readTrip and writeTrip.
 */
object TripItemAdapter : Adapter<RemoteTripSuccess> {
    /**
     * The element's shape is whatever readTrip reads; this adapter fixes no field names.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoteTripSuccess =
        TripAdapter.readTrip(reader, customScalarAdapters)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoteTripSuccess) {
        TripAdapter.writeTrip(writer, customScalarAdapters, value)
    }
}
