package app.graphql.adapter

import app.state.Id
import app.state.SuggestedDockGroups
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object SuggestedDockGroupsAdapter : Adapter<SuggestedDockGroups> {
    val RESPONSE_NAMES = listOf("suggestedDockGroups")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SuggestedDockGroups {
        var suggestedDockGroups: List<Id?>? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Both the list and each entry may be null: [{"id":"a"},null] gives [Id("a"),
                // null], and JSON null gives null.
                0 -> suggestedDockGroups = IdAdapter2.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return SuggestedDockGroups(suggestedDockGroups = suggestedDockGroups)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SuggestedDockGroups) {
        writer.name("suggestedDockGroups")
        // obj(false) is enough because IdAdapter2 reads its single field once and never rewinds.
        IdAdapter2.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.suggestedDockGroups)
    }
}
