/*
 * Describes a GraphQL query for a slice of one trip, keyed by a systemId and an id. It returns the
 * trip's state and duration, the vehicle's battery charge and rental cost details. The runtime
 * calls serializeVariables to send both strings, sends document() or the fixed id(), and parses
 * the reply into PartialTripData through PartialTripAdapter.
 */
package app.jalritia.state

import app.graphql.adapter.PartialTripAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * As a data class, two queries with equal systemId and id compare equal.
 */
data class PartialTripQuery(
    val systemId: String,
    val id: String
) : Query<PartialTripData> {

    override fun adapter(): Adapter<PartialTripData> = PartialTripAdapter.obj(false)

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        // Written names must match the $systemId and $id variables in document().
        writer.name("systemId")
        // Each value goes through StringAdapter, though the document types both as ID!.
        StringAdapter.toJson(
            writer,
            customScalarAdapters,
            systemId
        )
        writer.name("id")
        StringAdapter.toJson(
            writer,
            customScalarAdapters,
            id
        )
    }

    override fun id() = "b97f978d4346a87ef70c4fdf85d6f70dc3d58c46c4f714a6165eb32b0916149f"

    override fun document() = "query PartialTrip(\$systemId: ID!, \$id: ID!) { trip(systemId: \$systemId, id: \$id) { id userVehicleState duration vehicle { batteryCharge } rentalDetails { totalCostIncurred duration tripAdditionalMinutesPeriodCount } } }"

    override fun name() = "PartialTrip"

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = app.graphql.type.Query.type).build()
}
