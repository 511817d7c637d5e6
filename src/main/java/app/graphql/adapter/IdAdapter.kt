/*
 * Maps an object containing only a required id string to IdData; CurrentTripQueryAdapter uses it
 * for the current trip.
 */
package app.graphql.adapter

import app.jalritia.state.IdData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

data object IdAdapter : Adapter<IdData> {

    val RESPONSE_NAMES = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IdData {
        var id: String? = null

        // The loop ends when no listed name remains; an object without id, such as {}, throws
        // NullPointerException at id!!.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> return IdData(id!!)
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: IdData
    ) {
        // Only the field is written; the surrounding object is opened and closed by the obj()
        // wrapper that callers apply.
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
