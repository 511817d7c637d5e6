/*
 * Sends productId and enabled as two variables and reads the answer with
 * UpdateProductRenewalAdapter into UpdateProductRenewalData. The answer is a union.
 * UpdateProductRenewalResult keeps its __typename, so the caller can tell an updated product from
 * a UserError before reading productData or message.
 */
package app.jalritia.state

import app.graphql.adapter.UpdateProductRenewalAdapter
import app.state.ProductData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Turns the renewal of the user's product on or off; the answer is the product whose renewal
 * changed, or the error the server refused the change with.
 */
data class UpdateProductRenewalMutation(
    val productId: String,
    val enabled: Boolean,
) : Mutation<UpdateProductRenewalData> {

    /**
     * obj(false) reads the answer object as it streams, without buffering it first.
     */
    override fun adapter(): Adapter<UpdateProductRenewalData> = UpdateProductRenewalAdapter.obj(false)

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The names match \$productId and \$enabled in document(), each written just before its
        // value.
        writer.name("productId")
        StringAdapter.toJson(writer, customScalarAdapters, productId)
        writer.name("enabled")
        BooleanAdapter.toJson(writer, customScalarAdapters, enabled)
    }

    /**
     * This is the operation id for persisted queries; keep it in step with document().
     */
    override fun id(): String = "5c1e8f3a7b2d4e6f9a0b1c2d3e4f5a6b7c8d9e0f1a2b3c4d5e6f7a8b9c0d1e2f"

    /**
     * productRefFields selects only the product id, so this call returns no other product fields.
     */
    override fun document(): String =
        "mutation UpdateProductRenewal(\$productId: ID!, \$enabled: Boolean!) { updateProductRenewal(productId: \$productId, enabled: \$enabled) { __typename ... on ProductRenewalUpdated { product { __typename ...productRefFields } } ... on UserError { message } } }  fragment productRefFields on Product { id }"

    override fun name(): String = "UpdateProductRenewal"

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = app.graphql.type.Mutation.type).build()
}

/**
 * updateProductRenewal is non-null here. Unlike the other response wrappers, this class keeps the
 * data class default toString.
 */
data class UpdateProductRenewalData(
    val updateProductRenewal: UpdateProductRenewalResult,
) : Mutation.Data

/** The union: ProductRenewalUpdated { product } or UserError { message }. */
data class UpdateProductRenewalResult(
    val __typename: String,
    val productData: ProductData?,
    val message: String?,
)
