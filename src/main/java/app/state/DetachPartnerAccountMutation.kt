/*
 * Describes the GraphQL mutation that detaches the rider's partner account with partnerId. Apollo
 * writes partnerId as the operation's only variable and sends the document text. It then reads the
 * answer into DetachPartnerAccount through DetachPartnerAccountAdapter.
 */
package app.state

import app.graphql.adapter.DetachPartnerAccountAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Detaches the rider's account with a partner; the answer is the detached partner or the server's
 * error.
 */
data class DetachPartnerAccountMutation(
    val partnerId: String,
) : Mutation<DetachPartnerAccount> {

    /**
     * The adapter reads the answer's data object as the JSON streams in, without buffering it
     * first.
     */
    override fun adapter(): Adapter<DetachPartnerAccount> = DetachPartnerAccountAdapter.obj(false)

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The name must match the document's $partnerId, which the schema's PartnerId! makes
        // non-null.
        writer.name("partnerId").value(partnerId)
    }

    override fun id(): String = "8ddd7a179672565b6ee717d7b4197fa6a2fe39370d00e03a5bc206c2700dcf9a"

    /**
     * __typename tells which branch answered: partnerId on success, or message and errorCode on
     * error.
     */
    override fun document(): String =
        "mutation DetachPartnerAccount(\$partnerId: PartnerId!) { detachPartnerAccount(partnerId: \$partnerId) { __typename ... on PartnerAccountDetached { partnerId } ... on DetachPartnerAccountError { message errorCode } } }"

    override fun name(): String = "DetachPartnerAccount"

    /**
     * The answer's root is the data field, of the schema's Mutation type.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = app.graphql.type.Mutation.type).build()
}
