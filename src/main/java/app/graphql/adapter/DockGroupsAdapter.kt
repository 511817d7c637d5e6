/*
 * Maps the dockGroups field to DockGroupsData as a required list whose elements may be null, with
 * DockAdapter decoding each element. obj(false) opens each element without buffering, nullable()
 * allows null elements, and list() reads the array. Unlike the other list fields here, the list
 * itself has no outer nullable().
 */
package app.graphql.adapter

import app.jalritia.state.DockData
import app.jalritia.state.DockGroupsData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object DockGroupsAdapter : Adapter<DockGroupsData> {
    val RESPONSE_NAMES = listOf("dockGroups")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DockGroupsData {
        var dockGroups: List<DockData?>? = null
        loop@ while (true) {
            val selectName = reader.selectName(RESPONSE_NAMES)
            when (selectName) {
                0 -> {
                    dockGroups = DockAdapter.obj(false).nullable().list().fromJson(reader,
                        customScalarAdapters)
                }
                else -> {
                    break@loop
                }
            }
        }
        // dockGroups!! throws NullPointerException if the field never appears in the object.
        return DockGroupsData(
            dockGroups = dockGroups!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DockGroupsData) {
        writer.name("dockGroups")
        DockAdapter.obj(false).nullable().list().toJson(writer, customScalarAdapters,
                value.dockGroups)
    }
}
