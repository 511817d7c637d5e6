/*
 * Reads a trip object in two passes: first only __typename, then, after rewinding, the full field
 * set through the fragment adapter imported as TripFieldsAdapter. Despite the shared name, that
 * adapter is a different object from this TripAdapter2. The rewind needs a buffered reader, which
 * TripResponseAdapter supplies by wrapping this adapter in obj(true).
 */
package app.graphql.adapter

import app.jalritia.state.Trip2
import app.graphql.TripAdapter2 as TripFieldsAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TripAdapter2 : Adapter<Trip2> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): Trip2 {


        var __typename: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(
                    reader,
                    customScalarAdapters
                )
                else -> break@loop
            }
        }

        // The fragment fields are read again from the start of the same object
        reader.rewind()
        val tripFields = TripFieldsAdapter.read(
            reader,
            customScalarAdapters
        )
        // __typename is required; if it is absent, the !! throws NullPointerException after the
        // fragment fields have already been read.
        return Trip2(
            typename = __typename!!,
            tripFields = tripFields
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Trip2
    ) {
        writer.name("__typename")
        StringAdapter.toJson(
            writer,
            customScalarAdapters,
            value.typename
        )
        // The fragment fields follow __typename in the same object, matching the single object
        // that fromJson reads twice.
        TripFieldsAdapter.write(writer, customScalarAdapters, value.tripFields)
    }
}
