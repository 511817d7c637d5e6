/*
 * Reads and writes the response data that holds asyncProcessStatus, the one field it selects. The
 * nested object is handed to AsyncProcessResultAdapter.
 */
package app.graphql.adapter

import app.jalritia.state.AsyncProcessStatusData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * asyncProcessStatus is required. fromJson stores it and forces it non-null before building
 * AsyncProcessStatusData.
 */
object AsyncProcessStatusAdapter : Adapter<AsyncProcessStatusData> {
    val RESPONSE_NAMES = listOf("asyncProcessStatus")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AsyncProcessStatusData {
        var asyncProcessStatus: app.jalritia.state.AsyncProcessResult? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            // obj(true) buffers the nested object so AsyncProcessResultAdapter can rewind inside
            // it.
            asyncProcessStatus = AsyncProcessResultAdapter.obj(true).fromJson(reader, customScalarAdapters)
        }
        // Throws NullPointerException when asyncProcessStatus was absent.
        return AsyncProcessStatusData(asyncProcessStatus = asyncProcessStatus!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AsyncProcessStatusData) {
        writer.name("asyncProcessStatus")
        // Must use the same obj(true) chain as fromJson so the nested object is written as an
        // object.
        AsyncProcessResultAdapter.obj(true).toJson(writer, customScalarAdapters, value.asyncProcessStatus)
    }
}
