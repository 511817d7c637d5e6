/*
 * Reads a partner account's __typename and, only when that type is BelnoVioCard, reads the same
 * object again from its start through PartnerIdentityAdapter; other account types keep
 * onBelnoVioCard null. Writing mirrors this, adding the identity fields only when present.
 */
package app.graphql

import app.graphql.adapter.PartnerIdentityAdapter
import app.jalritia.state.PartnerIdentity
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

/**
 * Reads one partner account: __typename, then the BelnoVioCard fields through
 * PartnerIdentityAdapter when the typename fits.
 */
object PartnerAccountAdapter : Adapter<PartnerAccount> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PartnerAccount {
        var typename: String? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // Fails with IllegalStateException, not a null later, when the object has no __typename.
        check(typename != null) { "__typename was not found" }
        val context = customScalarAdapters.adapterContext
        var onBelnoVioCard: PartnerIdentity? = null
        // evaluate checks the typename against the listed possible types, using the operation's
        // variables from the adapter context.
        if (possibleTypes("BelnoVioCard").evaluate(context.variables(), typename, context, null)) {
            reader.rewind()
            onBelnoVioCard = PartnerIdentityAdapter.read(reader, customScalarAdapters)
        }
        return PartnerAccount(
            __typename = typename,
            onBelnoVioCard = onBelnoVioCard,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PartnerAccount) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // A null onBelnoVioCard writes just __typename.
        value.onBelnoVioCard?.let { PartnerIdentityAdapter.write(writer, customScalarAdapters, it) }
    }
}
