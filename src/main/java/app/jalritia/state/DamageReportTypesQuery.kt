/*
 * Describes one Apollo query operation: it fetches the damage report types for a vehicle and is
 * read back as DamageReportTypes. Apollo calls serializeVariables to write vehicleId, sends
 * document() or id(), and parses the reply with adapter().
 */
package app.jalritia.state

import app.graphql.adapter.DamageReportTypesAdapter
import app.state.DamageReportTypes
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * The damage types a rider can report on the vehicle vehicleId.
 */
data class DamageReportTypesQuery(
    val vehicleId: String
) : Query<DamageReportTypes> {

    /**
     * obj(false) wraps the adapter as an unbuffered object adapter over the response's data
     * object.
     */
    override fun adapter(): Adapter<DamageReportTypes> = DamageReportTypesAdapter.obj(false)

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        // The name must match the $vehicleId variable in document(); the value goes out as a JSON
        // string.
        writer.name("vehicleId")
        StringAdapter.toJson(writer, customScalarAdapters, vehicleId)
    }

    override fun id() = "c65bb6aa34852c4d85adf99f1f2dd9c1030a542508bfdb10c20e2d7f0da13876"

    override fun document() =
        "query DamageReportTypes(\$vehicleId: ID!) { damageReportTypes(vehicleId: \$vehicleId) { id localizedName } }"

    override fun name() = "DamageReportTypes"

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = app.graphql.type.Query.type).build()
}
