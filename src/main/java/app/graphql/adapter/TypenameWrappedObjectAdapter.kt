/*
 * Reads an object carrying __typename and trip fields into TypenameWrappedTrip, and writes it
 * back. After scanning for __typename, fromJson rewinds and passes the whole object to
 * TripAdapter2.read. toJson mirrors this by calling TripAdapter2.write after writing __typename.
 * The reader passed in must support rewind(), as a buffered obj(true) reader does.
 */
package app.graphql.adapter

import app.state.TypenameWrappedTrip
import app.graphql.TripAdapter2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameWrappedObjectAdapter : Adapter<TypenameWrappedTrip> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TypenameWrappedTrip {
        var __typename: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Read the same object again for the fragment fields
        reader.rewind()
        val tripFields = TripAdapter2.read(reader, customScalarAdapters)

        // __typename is required, but its absence throws NullPointerException only after
        // TripAdapter2 has read the object.
        return TypenameWrappedTrip(__typename = __typename!!, tripFields = tripFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TypenameWrappedTrip) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        TripAdapter2.write(writer, customScalarAdapters, value.tripFields)
    }
}
