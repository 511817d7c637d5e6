package app.jalritia.state

import app.api.adapter.GeneratedTypeAdapter
import app.graphql.adapter.MelnoTixAdapter
import app.graphql.type.IllustrationType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Sends the rider's damage report on the vehicle input.vehicleId (from the trip input.tripId): the
 * damage types picked (input.damageTypeIds) and the rider's own description (input.comment); the
 * answer is whether the report was taken.
 */
data class MelnoTixMutation(
    val input: IllustrationType
) : Mutation<MelnoTixData> {

    override fun adapter(): Adapter<MelnoTixData> = MelnoTixAdapter.obj(false)

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("input")
        GeneratedTypeAdapter.illustrationTypeAdapter.obj(false).toJson(writer, customScalarAdapters, input)
    }

    override fun id(): String = "5b8e2d4f7a1c3e6b9d0f2a5c8e1b4d7f0a3c6e9b2d5f8a1c4e7b0d3f6a9c2e5b"

    override fun document(): String =
        "mutation MelnoTix(\$input: MelnoTixInput!) { melnoTix(input: \$input) }"

    override fun name(): String = "MelnoTix"

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = app.graphql.type.Mutation.type).build()
}
