/*
 * Defines the PayInvoiceCharge mutation. The invoice id goes out as the only variable, the
 * document selects the charge through the paymentIntentChargeFields fragment, and
 * PayInvoiceChargeAdapter reads the answer into PayInvoiceCharge. The fragment text lives in
 * PAYMENT_INTENT_CHARGE_FIELDS, which PayOrderChargeMutation also appends, so a change to it
 * alters both mutations.
 */
package app.jalritia.state

import app.graphql.adapter.PayInvoiceChargeAdapter
import app.state.PayInvoiceCharge
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Charges the invoice invoiceId with the user's payment method: the charge is completed, or a
 * confirmation session to finish in the browser, or a payment intent error.
 */
data class PayInvoiceChargeMutation(
    val invoiceId: String
) : Mutation<PayInvoiceCharge> {

    override fun adapter(): Adapter<PayInvoiceCharge> = PayInvoiceChargeAdapter.obj(false)

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("invoiceId")
        StringAdapter.toJson(writer, customScalarAdapters, invoiceId)
    }

    override fun id(): String = "5c3f0d1e83a6b2f4e9d7c1a08b46e2f3d95a7c6b1e0f48d2a3c5b7e9f1d0a2c4"

    /**
     * \$invoiceId is escaped so it stays a literal GraphQL variable. $PAYMENT_INTENT_CHARGE_FIELDS
     * is an unescaped Kotlin template that appends the fragment definition.
     */
    override fun document(): String =
        "mutation PayInvoiceCharge(\$invoiceId: ID!) { payInvoiceCharge(invoiceId: \$invoiceId) { __typename ...paymentIntentChargeFields } } $PAYMENT_INTENT_CHARGE_FIELDS"

    override fun name(): String = "PayInvoiceCharge"

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = app.graphql.type.Mutation.type).build()
}

/**
 * The fragment PaymentIntentChargeFieldsAdapter reads.
 */
internal const val PAYMENT_INTENT_CHARGE_FIELDS =
    "fragment paymentIntentChargeFields on PaymentIntentCharge { __typename ... on ChargeCompleted { __typename } ... on ChargeCompletedSubscription { subscription { id } } ... on ConfirmationSessionStripe { redirectUrl } ... on PaymentIntentError { message errorCode } }"
