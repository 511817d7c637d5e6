/*
 * Converts an object with one optional title string into DockGroupItem and back; a null or absent
 * title stays null, and toJson always writes the title key, as JSON null when the value is null.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.jalritia.state.DockGroupItem

object DockGroupItemAdapter : Adapter<DockGroupItem> {
    val responseNames =
        listOf(
            "title"
        )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): DockGroupItem {
        var title: String? = null
        while (true) {
            // selectName returns 0 while the next key is title and -1 once the object has no keys
            // left, skipping any other keys, so the else branch ends the loop.
            when (reader.selectName(responseNames)) {
                0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return DockGroupItem(
            title = title
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: DockGroupItem,
    ) {
        writer.name("title")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
}
