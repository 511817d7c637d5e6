/*
 * Converts the pending state of an asynchronous process to and from the fields of one JSON object.
 * That state is a single required integer, checkAfterMilliseconds.
 */
package app.graphql.adapter

import app.jalritia.state.OnAsyncProcessCompletionPending
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads a pending asynchronous process: how long to wait before checking again.
 */
object OnAsyncProcessCompletionPendingAdapter : Adapter<OnAsyncProcessCompletionPending> {
    private val RESPONSE_NAMES = listOf("checkAfterMilliseconds")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnAsyncProcessCompletionPending {
        var checkAfterMilliseconds: Int? = null
        // The value is read each time selectName returns 0, so a repeated field keeps the last
        // value.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            checkAfterMilliseconds = IntAdapter.fromJson(reader, customScalarAdapters)
        }
        // This throws when the field never appeared, because the count has no default. For
        // example, {"checkAfterMilliseconds": 500} gives 500.
        return OnAsyncProcessCompletionPending(checkAfterMilliseconds!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnAsyncProcessCompletionPending) {
        writer.name("checkAfterMilliseconds")
        IntAdapter.toJson(writer, customScalarAdapters, value.checkAfterMilliseconds)
    }
}
