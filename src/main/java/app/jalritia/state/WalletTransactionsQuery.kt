/*
 * Describes the wallet-transactions GraphQL query for Apollo. The client sends document() with the
 * variables that serializeVariables writes, and MapDataAdapter parses the response into MapData.
 * The names written here must match $offset and $limit in the document text.
 */
package app.jalritia.state

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * A page of the signed-in user's wallet transactions, limit of them from offset, newest first.
 */
data class WalletTransactionsQuery(val offset: Int, val limit: Int) : Query<MapData> {

    override fun adapter(): Adapter<MapData> = MapDataAdapter

    /**
     * Both values go out as non-null Ints, matching the Int! declarations. For example, offset 20
     * and limit 10 write the pairs "offset": 20 and "limit": 10.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("offset")
        IntAdapter.toJson(writer, customScalarAdapters, offset)
        writer.name("limit")
        IntAdapter.toJson(writer, customScalarAdapters, limit)
    }

    override fun id(): String = "9c4e2a7f1b5d8c3e6a0f4b7d2e9c5a1f8b3d6e0c4a7f2b5d9e1c3a6f8b0d4e7c"

    override fun document(): String =
        "query WalletTransactions(\$offset: Int!, \$limit: Int!) { currentUser { paginatedWalletTransactions(offset: \$offset, limit: \$limit) { pageInfo { hasNextPage } items { id type orderType status amount createdAt orderToken } } } }"

    override fun name(): String = "WalletTransactions"

    /**
     * The root field is named data and typed as the schema's Query type, so the response is read
     * from its top level.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = app.graphql.type.Query.type).build()
}
