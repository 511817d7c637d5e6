/*
 * Defines the Products query for one system. serializeVariables writes systemId, document()
 * selects each product through productFields, and ProductsDataAdapter reads the list into
 * ProductsData.
 */
package app.jalritia.state

import app.graphql.adapter.ProductsDataAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * The products the system with this id sells.
 */
data class ProductsQuery(
    val systemId: String
) : Query<ProductsData> {

    override fun adapter(): Adapter<ProductsData> = ProductsDataAdapter.obj(false)

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("systemId")
        StringAdapter.toJson(writer, customScalarAdapters, systemId)
    }

    override fun id(): String = "aee02bca2e1acd99db9ece4c24363af10b1b04264595c0fc39a5a3f962b0e257"

    /**
     * productFields spreads partnerFields and connectionPriceMatricesFields, so both are defined
     * in this same string. These three fragments match, word for word, the ones in
     * PauseTripMutation's document, so a change to the product selection has to be made in both
     * strings to keep them alike.
     */
    override fun document(): String =
        "query Products(\$systemId: ID!) { products(systemId: \$systemId) { __typename ...productFields } }  fragment partnerFields on Partner { id name }  fragment connectionPriceMatricesFields on Product { connectionPriceMatrixes { priceMatrix { matrix { type price quantity minutes } lastStepInfinite } type vehicleCategory } }  fragment productFields on Product { __typename id name descriptionText price validFrom validTo durationMethod durationMins purchasable renewOptMethod partners { __typename ...partnerFields } ...connectionPriceMatricesFields freeFloatingDockingFeeAmount freeMinutesPerDay }"

    override fun name(): String = "Products"

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = app.graphql.type.Query.type).build()
}
