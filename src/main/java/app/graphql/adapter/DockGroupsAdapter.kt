package app.graphql.adapter

import app.jalritia.state.DockData
import app.jalritia.state.DockGroupsData
import l3.Adapter
import l3.Adapters
import l3.CustomScalarAdapters
import p3.JsonReader
import p3.JsonWriter

object DockGroupsAdapter : Adapter<DockGroupsData> {
    val RESPONSE_NAMES = listOf("dockGroups")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DockGroupsData {
        var dockGroups: List<DockData?>? = null
        loop@ while (true) {
            val selectName = reader.selectName(RESPONSE_NAMES)
            when (selectName) {
                0 -> {
                    // The list is required but its elements may be null. Each non-null element is
                    // read by DockAdapter, passed with false because it never rewinds.
                    dockGroups = Adapters.list(Adapters.nullable(Adapters.obj(DockAdapter, false))).fromJson(reader,
                        customScalarAdapters)
                }
                else -> {
                    break@loop
                }
            }
        }
        return DockGroupsData(
            dockGroups = dockGroups!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DockGroupsData) {
        writer.name("dockGroups")
        Adapters.list(Adapters.nullable(Adapters.obj(DockAdapter, false))).toJson(writer, customScalarAdapters,
                value.dockGroups)
    }
}
