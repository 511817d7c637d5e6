/*
 * Converts the response object that holds a system's dock groups to and from JSON. fromJson reads
 * the dockGroups list and decodes each element through DeliveryOptionAdapter, wrapped without
 * buffering. toJson writes the list back through the same wrapping.
 */
package app.graphql.adapter

import app.jalritia.state.DockGroup
import app.jalritia.state.DockGroupsData2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

/**
 * The dock groups of a system with their places, fences and availability (DeliveryOptionAdapter).
 */
object DockGroupsData2Adapter : Adapter<DockGroupsData2> {
    val RESPONSE_NAMES = listOf("dockGroups")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DockGroupsData2 {
        var dockGroups: List<DockGroup>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The list is required. Any selectName result other than 0 returns at once, so if
                // dockGroups never appeared, the !! in the else branch throws.
                0 -> dockGroups = DeliveryOptionAdapter.obj(false).list().fromJson(reader, customScalarAdapters)
                else -> return DockGroupsData2(dockGroups = dockGroups!!)
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DockGroupsData2) {
        writer.name("dockGroups")
        DeliveryOptionAdapter.obj(false).list().toJson(writer, customScalarAdapters, value.dockGroups)
    }
}
