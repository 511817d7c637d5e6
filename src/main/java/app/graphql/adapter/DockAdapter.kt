/*
 * Converts a dock object between JSON and DockData over five fields: three required (id, enabled,
 * state) and two optional. fromJson fills locals in whatever order the names arrive, then builds
 * DockData, where the !! on each required local throws if that field never came. state is matched
 * from its raw string to DockState, and availabilityInfo goes to AvailabilityInfoAdapter through a
 * buffered, nullable wrapper. toJson writes all five fields in list order.
 */
package app.graphql.adapter

import app.jalritia.state.AvailabilityInfoData
import app.jalritia.state.DockData
import app.graphql.type.DockState
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object DockAdapter : Adapter<DockData> {
    /**
     * Each position must match the numbered when branch in fromJson; a new name needs a branch
     * with the next index.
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
                    id = StringAdapter.fromJson(reader, customScalarAdapters)
                }
                1 -> {
                    enabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
                }
                2 -> {
                    // A JSON null throws at nextString()!!. A string that matches no rawValue
                    // becomes UNKNOWN__ instead of failing, so an unfamiliar state still parses.
                    state = reader.nextString()!!.let { knownValue ->
                        DockState.values().find { it.rawValue == knownValue } ?: DockState.UNKNOWN__
                    }
                }
                3 -> {
                    // obj(true) buffers the nested object because AvailabilityInfoAdapter rewinds
                    // over it to read its fragment.
                    availabilityInfo =
                        AvailabilityInfoAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                }
                4 -> {
                    operationsManagesCapacity = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                }
                else -> {
                    break@loop
                }
            }
        }
        // Throws NullPointerException when id, enabled or state never arrived.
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
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("enabled")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.enabled)
        writer.name("state")
        // Writes the enum's rawValue, the same string fromJson matches against.
        writer.value(value.state.rawValue)
        writer.name("availabilityInfo")
        AvailabilityInfoAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
                value.availabilityInfo)
        writer.name("operationsManagesCapacity")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.operationsManagesCapacity)
    }
}
