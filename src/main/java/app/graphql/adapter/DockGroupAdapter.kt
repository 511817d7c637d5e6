/*
 * Reads and writes DockGroup2, a wrapper around one required dockGroup object, and hands that
 * object to DockGroupItemAdapter.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.jalritia.state.DockGroup2
import app.jalritia.state.DockGroupItem

object DockGroupAdapter : Adapter<DockGroup2> {
    val responseNames =
        listOf(
            "dockGroup"
        )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): DockGroup2 {
        var dockGroup: DockGroupItem? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                // obj(false) opens the nested object without buffering; DockGroupItemAdapter reads
                // its fields in one pass and never rewinds, so no buffer is needed.
                0 -> dockGroup = DockGroupItemAdapter.obj(false).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }


        // A missing dockGroup key leaves the variable null, and the !! throws
        // NullPointerException.
        return DockGroup2(
            dockGroup = dockGroup!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: DockGroup2,
    ) {
        writer.name("dockGroup")
        DockGroupItemAdapter.obj(false).toJson(writer, customScalarAdapters, value.dockGroup)
    }
}
