/*
 * Maps a trip's rental details object to RentalDetails2 and back. __typename is read first, then
 * the reader goes back to the start of the object for RentalDetailsAdapter. On writing, both go
 * into one object in the same order.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads __typename, then rewinds so RentalDetailsAdapter reads the fragment from the same object.
 */
object RentalDetails2Adapter : Adapter<RentalDetails2> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RentalDetails2 {
        var typename: String? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // Without this rewind, RentalDetailsAdapter would start after the fields the loop already
        // consumed.
        reader.rewind()
        val rentalDetailsFields = RentalDetailsAdapter.fromJson(reader, customScalarAdapters)
        // typename!! throws NullPointerException when __typename was absent.
        return RentalDetails2(
            __typename = typename!!,
            rentalDetailsFields = rentalDetailsFields,
        )
    }

    /**
     * Only names and values are written. The caller opens and closes the object, so the fragment's
     * fields land beside __typename.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RentalDetails2) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        RentalDetailsAdapter.toJson(writer, customScalarAdapters, value.rentalDetailsFields)
    }
}
