/*
 * Asks for the payment state of an order or invoice. token and documentType are sent as strings,
 * and the adapter turns the polymorphic asyncProcessStatus into AsyncProcessResult, filling only
 * the member that fits the __typename.
 */
package app.jalritia.state

import app.graphql.adapter.AsyncProcessStatusAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * The payment state of the order or invoice token; documentType is its RemoteDocumentType value
 * (order or invoice).
 */
data class AsyncProcessStatusQuery(
    val token: String,
    val documentType: String
) : Query<AsyncProcessStatusData> {

    override fun adapter(): Adapter<AsyncProcessStatusData> = AsyncProcessStatusAdapter.obj(false)

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("token")
        StringAdapter.toJson(writer, customScalarAdapters, token)
        // documentType goes out as a JSON string, which is how a GraphQL enum variable such as
        // DocumentType! is written, so it must hold one of that enum's raw values.
        writer.name("documentType")
        StringAdapter.toJson(writer, customScalarAdapters, documentType)
    }

    override fun id(): String = "5e7a9c1b3d5f7e9a2c4b6d8f0e1a3c5b7d9f2e4a6c8b0d1f3e5a7c9b2d4f6e8a"

    /**
     * Each inline fragment selects one kind of result: a pending process gives
     * checkAfterMilliseconds, a failed one its failure reason, and a postponed one its schedule
     * and attempt counts. A completed process selects only __typename.
     */
    override fun document(): String =
        "query AsyncProcessStatus(\$token: ID!, \$documentType: DocumentType!) { asyncProcessStatus(token: \$token, documentType: \$documentType) { __typename ... on AsyncProcessCompletionPending { checkAfterMilliseconds } ... on AsyncProcessFailed { paymentFailureReason } ... on AsyncProcessCompletionPostponed { scheduledAt scheduledIn attempt attemptsAmount paymentFailureReason } } }"

    override fun name(): String = "AsyncProcessStatus"

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = app.graphql.type.Query.type).build()
}
