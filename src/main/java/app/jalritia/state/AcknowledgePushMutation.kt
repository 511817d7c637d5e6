/*
 * Acknowledges a push message. The id is the only variable, the document selects the single
 * Boolean field acknowledgePush, and the adapter reads that into AcknowledgePushData.
 */
package app.jalritia.state

import app.graphql.adapter.AcknowledgePushAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Tells the platform that the push message with the id arrived.
 */
data class AcknowledgePushMutation(
    val id: String
) : Mutation<AcknowledgePushData> {

    override fun adapter(): Adapter<AcknowledgePushData> = AcknowledgePushAdapter.obj(false)

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The name must match $id in the document, and the value is written as a plain JSON
        // string.
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, id)
    }

    /**
     * A fixed operation id, which Apollo can send in place of the document text when persisted
     * queries are used.
     */
    override fun id(): String = "f032d9b3a3e12553174d3dda170533a2285cbd19382fd1d0a2662ce8316a0b97"

    /**
     * The backslash keeps $id as literal GraphQL syntax instead of a Kotlin string template.
     */
    override fun document(): String =
        "mutation AcknowledgePush(\$id: ID!) { acknowledgePush(id: \$id) }"

    override fun name(): String = "AcknowledgePush"

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = app.graphql.type.Mutation.type).build()
}
