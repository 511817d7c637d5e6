/*
 * Maps an object with a required id and an optional localizedName to IdLocalizedName and back.
 * Fields are matched by their index in RESPONSE_NAMES, so they may arrive in any order.
 */
package app.graphql.adapter

import app.state.IdLocalizedName
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IdLocalizedNameAdapter : Adapter<IdLocalizedName> {
    val RESPONSE_NAMES = listOf("id", "localizedName")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IdLocalizedName {
        var id: String? = null
        var localizedName: String? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // Index 1 matches localizedName. NullableStringAdapter accepts a JSON null, and an
                // absent key also leaves the value null.
                1 -> localizedName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // So {"localizedName":"x","id":"7"} gives id "7" and localizedName "x", while
        // {"localizedName":"x"} throws NullPointerException on id.
        return IdLocalizedName(id = id!!, localizedName = localizedName)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: IdLocalizedName) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("localizedName")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.localizedName)
    }
}
