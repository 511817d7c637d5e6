package app.jalritia.state

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Where the payment of the signed-in user's order or invoice token stands; type is ORDER or
 * INVOICE.
 */
data class PaymentDocumentStatusQuery(val token: String, val type: String) : Query<MapData> {

    override fun adapter(): Adapter<MapData> = MapDataAdapter

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("token")
        StringAdapter.toJson(writer, customScalarAdapters, token)
        writer.name("type")
        StringAdapter.toJson(writer, customScalarAdapters, type)
    }

    override fun id(): String = "2d7f4b9e1c6a3f8d5b0e7c2a9f4d1b6e3a8c5f0d7b2e9a4c1f6d3b8e5a0c7f2d"

    override fun document(): String =
        "query PaymentDocumentStatus(\$token: String!, \$type: DocumentType!) { paymentDocumentStatus(token: \$token, type: \$type) { __typename ... on AsyncProcessCompleted { completedAt } } }"

    override fun name(): String = "PaymentDocumentStatus"

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = app.graphql.type.Query.type).build()
}
