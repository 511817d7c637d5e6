/*
 * Parses and writes the damageReportTypes field as a list of IdLocalizedName items. The adapter
 * chain is built from the inside out: IdLocalizedNameAdapter is read as a streamed object, each
 * item is nullable, the items form a list, and the list itself is nullable.
 */
package app.graphql.adapter

import app.state.DamageReportTypes
import app.state.IdLocalizedName
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object DamageReportTypesAdapter : Adapter<DamageReportTypes> {
    val RESPONSE_NAMES = listOf("damageReportTypes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DamageReportTypes {
        var damageReportTypes: List<IdLocalizedName?>? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> {
                    // So {"damageReportTypes": null} gives a null list, and an absent key also
                    // leaves it null. [null, {"id":"a"}] gives a two-item list whose first item is
                    // null.
                    damageReportTypes = IdLocalizedNameAdapter.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                }
                else -> break@loop
            }
        }

        return DamageReportTypes(damageReportTypes = damageReportTypes)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DamageReportTypes) {
        writer.name("damageReportTypes")
        IdLocalizedNameAdapter.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.damageReportTypes)
    }
}
