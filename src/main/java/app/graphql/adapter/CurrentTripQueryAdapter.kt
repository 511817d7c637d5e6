/*
 * Decodes the current-trip query result in two passes over the same object. A first pass picks out
 * __typename and the optional currentTrip id object, then the reader is rewound so the user
 * fragment adapter can read its own fields from the start. Writing mirrors this: it emits the two
 * named fields and then lets the fragment adapter append its fields to the same object.
 */
package app.graphql.adapter

import app.jalritia.state.CurrentTripQuery
import app.jalritia.state.IdData
import app.graphql.UserAdapter as UserFieldsAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

data object CurrentTripQueryAdapter: Adapter<CurrentTripQuery> {

    val RESPONSE_NAMES = listOf("__typename", "currentTrip")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentTripQuery {
        var typename: String? = null
        var currentTrip: IdData? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> currentTrip = IdAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                else -> {
                    // Fragment fields are read from the start of the same object
                    reader.rewind()

                    // This runs after rewind so the fragment sees every field, including ones the
                    // first pass skipped; rewind needs a reader that can replay the object, such
                    // as a buffered one.
                    val currentUser = UserFieldsAdapter.readUser(reader, customScalarAdapters)
                    return CurrentTripQuery(
                        typename =  typename!!,
                        currentTrip = currentTrip,
                        user = currentUser
                    )
                }
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CurrentTripQuery
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)

        writer.name("currentTrip")
        IdAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.currentTrip)

        UserFieldsAdapter.writeUser(writer, customScalarAdapters, value.user)
    }
}
