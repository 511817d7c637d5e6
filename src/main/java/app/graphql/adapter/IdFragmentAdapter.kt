/*
 * Reads the id key of an object into IdFragment and writes it back as a single id pair.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.jalritia.state.IdFragment

/**
 * Not an Adapter implementation, so callers use read and write directly. The id is required, and a
 * missing id throws NullPointerException.
 */
object IdFragmentAdapter2 {
    val responseNames =
        listOf(
            "id"
        )

    fun read(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): IdFragment {
        var id: String? = null
        while (true) {
            // selectName skips keys other than id, so this can read an object that also carries
            // other fields; it returns -1 at the end of the object, which stops the loop.
            when (reader.selectName(responseNames)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }


        return IdFragment(
            id = id!!
        )
    }

    fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: IdFragment,
    ) {
        // Only the id pair is added to whatever object the caller has open.
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
