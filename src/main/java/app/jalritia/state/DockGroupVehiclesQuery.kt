/*
 * Describes the Apollo query for the vehicles standing at one dock group, identified by
 * dockGroupId. Its reply is parsed by adapter() into DockGroupVehiclesData, where both the list
 * and each entry may be null.
 */
package app.jalritia.state

import app.graphql.adapter.DockGroupVehiclesAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * The vehicles at one dock group.
 */
data class DockGroupVehiclesQuery(
    val dockGroupId: String
) : Query<DockGroupVehiclesData> {

    override fun adapter(): Adapter<DockGroupVehiclesData> = DockGroupVehiclesAdapter.obj(false)

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Must match $dockGroupId in document(), which declares it ID!, so it is written as a
        // non-null string.
        writer.name("dockGroupId")
        StringAdapter.toJson(writer, customScalarAdapters, dockGroupId)
    }

    override fun id(): String = "a57039e9823bedb1292f888459cdfc819849a5e78384a7915d86e2b726191f39"

    /**
     * Each vehicle selects its identity, availability, battery and range fields plus a nested
     * location.location lat/lng pair.
     */
    override fun document(): String =
        "query DockGroupVehicles(\$dockGroupId: ID!) { dockGroupVehicles(dockGroupId: \$dockGroupId) { __typename id name number category virtuallyCapable available batteryCharge lockVisual currentRange maxRange location { location { lat lng } } } }"

    override fun name(): String = "DockGroupVehicles"

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = app.graphql.type.Query.type).build()
}
