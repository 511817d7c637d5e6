/*
 * Parses a partner-account result whose shape depends on __typename. fromJson reads __typename
 * first; then, for each fragment whose type condition matches, it rewinds and reads the same
 * object again with PartnerIdentityAdapter or AccountErrorAdapter. toJson writes __typename and
 * then the fields of each fragment that is present, all into one object.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.jalritia.state.AccountError
import app.jalritia.state.PartnerAccountResult
import app.jalritia.state.PartnerIdentity
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes

object PartnerAccountResultAdapter : Adapter<PartnerAccountResult> {
    val responseNames =
        listOf(
            "__typename"
        )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): PartnerAccountResult {
        var typename: String? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }


        // The type checks need __typename, so if it is absent this fails with
        // IllegalStateException before any fragment is read.
        check(typename != null) { "__typename was not found" }

        // adapterContext supplies the variables and state that evaluate uses to test each type
        // condition.
        val resolveState = customScalarAdapters.adapterContext
        var partnerIdentity_BelnoVioCard: PartnerIdentity? = null
        // The two fragment checks are independent. Zero, one or both of partnerIdentity and
        // accountError can be set, depending on what evaluate accepts for this typename.
        if (possibleTypes(
                "BelnoVioCard"
            ).evaluate(resolveState.variables(), typename, resolveState, null)
        ) {
            // Each rewind goes back to the start of the buffered object, which is why
            // AttachPartnerAccountMutationAdapter wraps this adapter with obj(true). For the
            // typename BelnoVioCard, only this branch runs and accountError stays null.
            reader.rewind()
            partnerIdentity_BelnoVioCard = PartnerIdentityAdapter.read(reader, customScalarAdapters)
        }
        var accountError_AttachPartnerAccountError: AccountError? = null
        if (possibleTypes(
                "AttachPartnerAccountError"
            ).evaluate(resolveState.variables(), typename, resolveState, null)
        ) {
            reader.rewind()
            accountError_AttachPartnerAccountError = AccountErrorAdapter.read(reader, customScalarAdapters)
        }
        return PartnerAccountResult(typename = typename,
            partnerIdentity = partnerIdentity_BelnoVioCard,
            accountError = accountError_AttachPartnerAccountError
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PartnerAccountResult,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        if (value.partnerIdentity != null) {
            PartnerIdentityAdapter.write(writer, customScalarAdapters, value.partnerIdentity)
        }
        if (value.accountError != null) {
            // If both fragments are set, their fields follow each other in the same object, with
            // the partner fields first.
            AccountErrorAdapter.write(writer, customScalarAdapters, value.accountError)
        }
    }
}
