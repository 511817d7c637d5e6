/*
 * Describes the Apollo query for a system's free-floating vehicles, written with systemId and
 * parsed by FreeFloatingVehiclesAdapter into FreeFloatingVehiclesData, whose list and entries are
 * non-null.
 */
package app.jalritia.state

import app.graphql.adapter.FreeFloatingVehiclesAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * The system's vehicles that stand at no dock group.
 */
data class FreeFloatingVehiclesQuery(
    val systemId: String
) : Query<FreeFloatingVehiclesData> {

    override fun adapter(): Adapter<FreeFloatingVehiclesData> = FreeFloatingVehiclesAdapter.obj(false)

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("systemId")
        // Must match $systemId, declared ID! in document().
        StringAdapter.toJson(writer, customScalarAdapters, systemId)
    }

    override fun id(): String = "33ea2c60f557a6d46724add2c1090241f7b08d446eed45c64a404052089cd708"

    /**
     * The per-vehicle selection, including the nested location.location lat/lng, is the same as in
     * DockGroupVehiclesQuery; only the root field and its argument differ.
     */
    override fun document(): String =
        "query FreeFloatingVehicles(\$systemId: ID!) { freeFloatingVehicles(systemId: \$systemId) { __typename id name number category virtuallyCapable available batteryCharge lockVisual currentRange maxRange location { location { lat lng } } } }"

    override fun name(): String = "FreeFloatingVehicles"

    /**
     * Like the other queries here, the root is a data field of the Query type.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = app.graphql.type.Query.type).build()
}
