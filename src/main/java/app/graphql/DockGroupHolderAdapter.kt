/*
 * Converts a JSON object whose one member is a nested dock group object into EndDock and back. In
 * both directions the nested object goes to IdOnlyAdapter, wrapped by obj. selectName matches each
 * key against responseNames to pick the when case, and any other result ends the key loop.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Reads EndDock. dockGroup is the only key, and it is spelled the same in responseNames and in
 * toJson.
 */
object DockGroupHolderAdapter : Adapter<EndDock> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): EndDock {
        var dockGroup: DockGroupId? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> {
                    dockGroup = IdOnlyAdapter.obj(false).fromJson(reader, customScalarAdapters)
                }
                else -> break
            }
        }
        // dockGroup is required. If the key never appears, the variable stays null and !! throws
        // NullPointerException instead of building EndDock.
        return EndDock(
            dockGroup = dockGroup!!,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: EndDock,
    ) {
        writer.name("dockGroup")
        IdOnlyAdapter.obj(false).toJson(writer, customScalarAdapters, value.dockGroup)
    }

    @JvmField
    val responseNames = listOf("dockGroup")
}
