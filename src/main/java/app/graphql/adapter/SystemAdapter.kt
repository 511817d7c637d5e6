package app.graphql.adapter

import app.jalritia.state.SystemData
import app.jalritia.state.SystemInfoData
import l3.Adapter
import l3.Adapters
import l3.CustomScalarAdapters
import p3.JsonReader
import p3.JsonWriter

object SystemAdapter : Adapter<SystemData> {
    val RESPONSE_NAMES = listOf("system")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SystemData {
        var system: SystemInfoData? = null
        loop@ while (true) {
            val selectName = reader.selectName(RESPONSE_NAMES)
            when (selectName) {
                0 -> {
                    // A JSON null and a missing system field both give a null SystemInfoData. The
                    // false flag goes with an adapter that does not rewind.
                    system = Adapters.nullable(Adapters.obj(ResourceDetailsAdapter, false)).fromJson(reader, customScalarAdapters)
                }
                else -> {
                    break@loop
                }
            }
        }
        return SystemData(
            system = system
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SystemData) {
        writer.name("system")
        // The name is always written, and a null value is passed to the nullable wrapper.
        Adapters.nullable(Adapters.obj(ResourceDetailsAdapter, false)).toJson(writer, customScalarAdapters,
                value.system)
    }
}
