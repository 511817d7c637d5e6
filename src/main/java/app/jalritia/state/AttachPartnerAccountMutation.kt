/*
 * Attaches a partner card. The three fields are written inline as one input object, and the
 * adapter reads back either the card's partnerId, numbers and validity, or an error's message and
 * code.
 */
package app.jalritia.state

import app.graphql.adapter.AttachPartnerAccountMutationAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Attaches the rider's partner transit card (a BelnoVioCard) from its ID number, serial number and
 * fiscal code; the answer is the card or the server's error.
 */
data class AttachPartnerAccountMutation(
    val identificationNumber: Int,
    val serialNumber: String,
    val fiscalCode: String,
) : Mutation<AttachPartnerAccountData> {

    override fun adapter(): Adapter<AttachPartnerAccountData> = AttachPartnerAccountMutationAdapter.obj(false)

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The input object is built by hand rather than through an input-type adapter. Its keys
        // must match the BelnoVioCardInput fields named in the document, and every beginObject
        // needs its endObject.
        writer.name("input")
        writer.beginObject()
        // identificationNumber goes out as a JSON number, while serialNumber and fiscalCode go out
        // as strings.
        writer.name("identificationNumber").value(identificationNumber)
        writer.name("serialNumber").value(serialNumber)
        writer.name("fiscalCode").value(fiscalCode)
        writer.endObject()
    }

    override fun id(): String = "630631e2771a5c93adeaeead9d6f45f88616d0762391edd336a57fd0750cd508"

    override fun document(): String =
        "mutation AttachPartnerAccount(\$input: BelnoVioCardInput!) { attachPartnerAccount(input: \$input) { __typename ... on BelnoVioCard { partnerId identificationNumber serialNumber isValid } ... on AttachPartnerAccountError { message errorCode } } }"

    override fun name(): String = "AttachPartnerAccount"

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = app.graphql.type.Mutation.type).build()
}
