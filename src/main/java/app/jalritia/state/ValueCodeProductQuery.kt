/*
 * Looks up what a voucher code gives. serializeVariables writes code, and
 * ValueCodeProductDataAdapter decodes the answer into ValueCodeProductData, whose product is
 * non-null. Only productFields and the two fragments it spreads are selected, the same product
 * chain the trip queries use.
 */
package app.jalritia.state

import app.graphql.adapter.ValueCodeProductDataAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * The product the voucher (value) code gives; the API refuses a code it does not know.
 */
data class ValueCodeProductQuery(
    val code: String
) : Query<ValueCodeProductData> {

    /**
     * obj(false) reads the answer object as it streams, without buffering it first.
     */
    override fun adapter(): Adapter<ValueCodeProductData> = ValueCodeProductDataAdapter.obj(false)

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("code")
        // The code is typed String! in the document rather than ID!, and it is written as given.
        StringAdapter.toJson(writer, customScalarAdapters, code)
    }

    /**
     * This is the operation id for persisted queries; keep it in step with document().
     */
    override fun id(): String = "a2b78314cdbfd625b097998343474c706e808396f251cba0bf19b97d8117c3eb"

    /**
     * partnerFields and connectionPriceMatricesFields are defined because productFields spreads
     * them.
     */
    override fun document(): String =
        "query ValueCodeProduct(\$code: String!) { valueCodeProduct(code: \$code) { __typename ...productFields } }  fragment partnerFields on Partner { id name }  fragment connectionPriceMatricesFields on Product { connectionPriceMatrixes { priceMatrix { matrix { type price quantity minutes } lastStepInfinite } type vehicleCategory } }  fragment productFields on Product { __typename id name descriptionText price validFrom validTo durationMethod durationMins purchasable renewOptMethod partners { __typename ...partnerFields } ...connectionPriceMatricesFields freeFloatingDockingFeeAmount freeMinutesPerDay }"

    override fun name(): String = "ValueCodeProduct"

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = app.graphql.type.Query.type).build()
}
