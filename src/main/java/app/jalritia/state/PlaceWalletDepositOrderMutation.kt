/*
 * Defines the PlaceWalletDepositOrder mutation. The amount goes out as a GraphQL Float, and
 * WalletDepositOrderDataAdapter reads the union answer into WalletDepositOrderData. The Order
 * branch selects only id and availablePaymentMethods, the same two fields OrderPaymentMethods
 * holds.
 */
package app.jalritia.state

import app.graphql.adapter.WalletDepositOrderDataAdapter
import app.state.WalletDepositOrderData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Places an order to top the wallet up by amount: the order with the payment methods it may be
 * paid with, or a WalletDepositOrderError.
 */
data class PlaceWalletDepositOrderMutation(
    val amount: Double
) : Mutation<WalletDepositOrderData> {

    override fun adapter(): Adapter<WalletDepositOrderData> = WalletDepositOrderDataAdapter.obj(false)

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The key must match \$amount in document(), which is declared there as Float!.
        // DoubleAdapter writes the Kotlin Double as a JSON number, not a string.
        writer.name("amount")
        DoubleAdapter.toJson(writer, customScalarAdapters, amount)
    }

    override fun id(): String = "d4a9c2e7f1b5083e6c9a2d5f8b1e4c7a0d3f6b9e2c5a8d1f4b7e0c3a6d9f2b5e"

    override fun document(): String =
        "mutation PlaceWalletDepositOrder(\$amount: Float!) { placeWalletDepositOrder(amount: \$amount) { __typename ... on Order { id availablePaymentMethods } ... on WalletDepositOrderError { message description } } }"

    override fun name(): String = "PlaceWalletDepositOrder"

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = app.graphql.type.Mutation.type).build()
}
