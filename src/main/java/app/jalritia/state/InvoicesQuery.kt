/*
 * Describes the Apollo query for one page of the current user's invoices, read not into a typed
 * class but through MapDataAdapter as a plain map of JSON values. The reply carries
 * pageInfo.hasNextPage beside the items.
 */
package app.jalritia.state

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * A page of the signed-in user's invoices, limit of them from offset, newest first.
 */
data class InvoicesQuery(val offset: Int, val limit: Int) : Query<MapData> {

    /**
     * MapDataAdapter is used directly, with no obj() wrapper, and casts the top-level JSON value
     * to a map.
     */
    override fun adapter(): Adapter<MapData> = MapDataAdapter

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("offset")
        IntAdapter.toJson(writer, customScalarAdapters, offset)
        writer.name("limit")
        IntAdapter.toJson(writer, customScalarAdapters, limit)
    }

    override fun id(): String = "5e1a8c3f7b2d9e4a6c0f3b8d1e5a7c2f9b4d6e8a0c3f5b7d9e2a4c6f8b1d3e5a"

    /**
     * Every item selects the common invoice fields; only an InvoiceTrip adds trip.id and only an
     * InvoiceFine adds penalty.id, and __typename tells the two apart in the map.
     */
    override fun document(): String =
        "query Invoices(\$offset: Int!, \$limit: Int!) { currentUser { paginatedInvoices(offset: \$offset, limit: \$limit) { pageInfo { hasNextPage } items { __typename id token totalCost status periodStart periodEnd isPayable isOverdue paidAt ... on InvoiceTrip { trip { id } } ... on InvoiceFine { penalty { id } } } } } }"

    override fun name(): String = "Invoices"

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = app.graphql.type.Query.type).build()
}
