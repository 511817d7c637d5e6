/*
 * Fetches one system by its id. serializeVariables writes systemId, the server runs document(),
 * and SystemAdapter reads the answer into SystemData. The fields selected line up with
 * SystemInfoData's properties, so adding a field means changing both the document and that class.
 */
package app.jalritia.state

import app.graphql.adapter.SystemAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * The system (city) with its settings, season and opening hours, partners, payment and consents.
 */
data class SystemQuery(
    val systemId: String
) : Query<SystemData> {

    /**
     * obj(false) reads the answer object as it streams, without buffering it first.
     */
    override fun adapter(): Adapter<SystemData> = SystemAdapter.obj(false)

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("systemId")
        // systemId is written as a plain JSON string, although the document declares it ID!.
        StringAdapter.toJson(writer, customScalarAdapters, systemId)
    }

    /**
     * This is the operation id for persisted queries; keep it in step with document().
     */
    override fun id(): String = "78ab7d3eafb7347c49fc5ecc928870cc5f0ca372a29144b42011a8b72fc3ad44"

    /**
     * paymentProvider selects only __typename on each branch, so the client learns which provider
     * the system uses and nothing more about it.
     */
    override fun document(): String =
        "query System(\$systemId: ID!) { system(id: \$systemId) { id name type cityName currency webUrl inSeason insideOpeningHours closedReason operator registrationEnabled userEmailConfirmationRequired parsedContactNumber { formattedNumber } contactEmail coords { lat lng } sponsor paymentProvider { __typename ... on PaymentProviderPayex { __typename } ... on PaymentProviderStripe { __typename } } workingHours { startDate endDate } timezone partners { id name } suspendDebtorEnabled configuration { showAgreedToSendDataToThirdPartiesCheckbox } hasVirtualCapabilityPreference registrationFeeEnabled registrationFeeAmount walletEnablement walletMinBalance availablePaymentMethods legalConsents { enforcement type } } }"

    override fun name(): String = "System"

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = app.graphql.type.Query.type).build()
}
