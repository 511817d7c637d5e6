package app.graphql.adapter

import app.jalritia.state.AvailabilityInfoData
import app.jalritia.state.DockData
import app.graphql.type.DockState
import l3.Adapter
import l3.Adapters
import l3.CustomScalarAdapters
import p3.JsonReader
import p3.JsonWriter

object DockAdapter : Adapter<DockData> {
    /**
     * Positions matter: selectName returns the index in this list, and the when branches below are
     * keyed on it.
     */
    val RESPONSE_NAMES = listOf("id", "enabled", "state", "availabilityInfo",
            "operationsManagesCapacity")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DockData {
        var id: String? = null
        var enabled: Boolean? = null
        var state: DockState? = null
        var availabilityInfo: AvailabilityInfoData? = null
        var operationsManagesCapacity: Boolean? = null
        loop@ while (true) {
            val selectName = reader.selectName(RESPONSE_NAMES)
            when (selectName) {
                0 -> {
                    id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                }
                1 -> {
                    enabled = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
                }
                2 -> {
                    // An unrecognised state string maps to UNKNOWN__ instead of failing, so new
                    // server values still parse. A null state throws NullPointerException.
                    state = reader.nextString()!!.let { knownValue ->
                        DockState.values().find { it.rawValue == knownValue } ?: DockState.UNKNOWN__
                    }
                }
                3 -> {
                    // availabilityInfo may be null. It uses the true flag because
                    // AvailabilityInfoAdapter rewinds the reader to read its fragment.
                    availabilityInfo =
                        Adapters.nullable(Adapters.obj(AvailabilityInfoAdapter, true)).fromJson(reader, customScalarAdapters)
                }
                4 -> {
                    operationsManagesCapacity = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                }
                else -> {
                    break@loop
                }
            }
        }
        return DockData(
            id = id!!,
            enabled = enabled!!,
            state = state!!,
            availabilityInfo = availabilityInfo,
            operationsManagesCapacity = operationsManagesCapacity
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DockData) {
        writer.name("id")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("enabled")
        Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.enabled)
        writer.name("state")
        // Only the enum constant is kept, so the matched constant's rawValue is written back
        // rather than the original string.
        writer.value(value.state.rawValue)
        writer.name("availabilityInfo")
        Adapters.nullable(Adapters.obj(AvailabilityInfoAdapter, true)).toJson(writer, customScalarAdapters,
                value.availabilityInfo)
        writer.name("operationsManagesCapacity")
        Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.operationsManagesCapacity)
    }
}
