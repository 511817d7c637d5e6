/*
 * Converts an object with an optional title into NamedTitle and back through the Adapter
 * interface. It reads and writes the same fields as DockGroupItemAdapter but produces a different
 * model type.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.jalritia.state.NamedTitle

object NamedTitleAdapter : Adapter<NamedTitle> {
    val responseNames =
        listOf(
            "title"
        )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): NamedTitle {
        var title: String? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                // A JSON null and an absent key both end as a null title.
                0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return NamedTitle(
            title = title
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: NamedTitle,
    ) {
        // The title key is written even when the value is null, which produces "title": null.
        writer.name("title")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
}
