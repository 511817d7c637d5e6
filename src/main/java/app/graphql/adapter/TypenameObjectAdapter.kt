/*
 * Reads an object carrying __typename and trip fields into TypenameObject, and writes it back.
 * fromJson reads __typename, rewinds, and hands the whole object to TripAdapter. toJson writes
 * __typename and then lets TripAdapter add its fields to the same object.
 * StartTripWithVehicleAdapter supplies the buffered reader that the rewind needs.
 */
package app.graphql.adapter

import app.state.TypenameObject
import app.graphql.TripAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameObjectAdapter : Adapter<TypenameObject> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TypenameObject {
        var __typename: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Read the same object again for the fragment fields
        reader.rewind()
        val tripResponseFields = TripAdapter.fromJson(reader, customScalarAdapters)

        // __typename is checked only after TripAdapter has read its fields. A missing __typename
        // therefore still throws NullPointerException, but only after the trip fields have been
        // parsed.
        return TypenameObject(__typename = __typename!!, tripResponseFields = tripResponseFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TypenameObject) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        TripAdapter.toJson(writer, customScalarAdapters, value.tripResponseFields)
    }
}
