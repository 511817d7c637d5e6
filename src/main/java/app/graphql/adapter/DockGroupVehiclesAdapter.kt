package app.graphql.adapter

import app.jalritia.state.DockGroupVehiclesData
import app.graphql.state.DockGroupVehicleData
import l3.Adapter
import l3.Adapters
import l3.CustomScalarAdapters
import p3.JsonReader
import p3.JsonWriter

object DockGroupVehiclesAdapter : Adapter<DockGroupVehiclesData> {
    val RESPONSE_NAMES = listOf("dockGroupVehicles")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DockGroupVehiclesData {
        var dockGroupVehicles: List<DockGroupVehicleData?>? = null
        loop@ while (true) {
            val selectName = reader.selectName(RESPONSE_NAMES)
            when (selectName) {
                0 -> {
                    dockGroupVehicles =
                        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(DockGroupVehicleAdapter, true))))
                            .fromJson(reader, customScalarAdapters)
                }
                else -> {
                    break@loop
                }
            }
        }
        return DockGroupVehiclesData(
            dockGroupVehicles = dockGroupVehicles
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DockGroupVehiclesData) {
        writer.name("dockGroupVehicles")
        // The same adapter chain writes the value back, so a null list and null entries go out
        // through the nullable wrappers.
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(DockGroupVehicleAdapter, true))))
            .toJson(writer, customScalarAdapters, value.dockGroupVehicles)
    }
}
