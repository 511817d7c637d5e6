/*
 * Defines the PayOrderCharge mutation, which sends the order token as its only variable and reads
 * the answer with PayOrderChargeAdapter into PayOrderCharge. Its selection is the same
 * paymentIntentChargeFields fragment as PayInvoiceChargeMutation's, taken from the constant
 * defined in that file.
 */
package app.jalritia.state

import app.graphql.adapter.PayOrderChargeAdapter
import app.state.PayOrderCharge
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Charges the order orderToken (an unpaid order or a wallet deposit order) with the user's payment
 * method.
 */
data class PayOrderChargeMutation(
    val orderToken: String
) : Mutation<PayOrderCharge> {

    override fun adapter(): Adapter<PayOrderCharge> = PayOrderChargeAdapter.obj(false)

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The key must match \$orderToken in document(), where the token is declared as an ID!.
        writer.name("orderToken")
        StringAdapter.toJson(writer, customScalarAdapters, orderToken)
    }

    override fun id(): String = "a81e4c7d2b9f06e35d1c8a4f7b2e9d0c6a3f5e8b1d4c7a0e2f9b6d3c8e1a5f7b"

    override fun document(): String =
        "mutation PayOrderCharge(\$orderToken: ID!) { payOrderCharge(orderToken: \$orderToken) { __typename ...paymentIntentChargeFields } } $PAYMENT_INTENT_CHARGE_FIELDS"

    override fun name(): String = "PayOrderCharge"

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = app.graphql.type.Mutation.type).build()
}
