/*
 * Converts a completed asynchronous process object to AsyncProcessCompleted2 and back, carrying
 * only its __typename.
 */
package app.graphql.adapter

import app.jalritia.state.AsyncProcessCompleted2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads a completed asynchronous process, of which only __typename is selected.
 */
object AsyncProcessCompletedAdapter : Adapter<AsyncProcessCompleted2> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AsyncProcessCompleted2 {
        var typename: String? = null
        // Loops as long as selectName reports index 0, the only name listed. A repeated __typename
        // keeps its last value.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // typename!! throws NullPointerException when __typename was absent from the object.
        return AsyncProcessCompleted2(
            __typename = typename!!,
        )
    }

    /**
     * Writes only the name and value. The caller opens and closes the object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AsyncProcessCompleted2) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
}
