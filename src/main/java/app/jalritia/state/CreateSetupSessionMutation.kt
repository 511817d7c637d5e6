/*
 * Requests a payment setup session and sends no variables. The private DataAdapter reads the
 * single createSetupSession field through TypedPayloadAdapter, which receives either the Stripe
 * kind or the Payex kind, each with a redirectUrl.
 */
package app.jalritia.state

import app.graphql.adapter.TypedPayloadAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Opens a session at the payment provider's setup page, where the signed-in user adds a card.
 */
class CreateSetupSessionMutation : Mutation<CreateSetupSessionMutation.Data> {

    /** The setup session (SetupSessionStripe or SetupSessionPayex) with its page. */
    data class Data(val createSetupSession: TypedPayloadData) : Mutation.Data

    private object DataAdapter : Adapter<Data> {
        private val RESPONSE_NAMES = listOf("createSetupSession")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
            var session: TypedPayloadData? = null
            // Reads while selectName returns 0, the index of createSetupSession, and stops at the
            // first other result. If the field never appeared, session stays null and the !! below
            // throws a NullPointerException.
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                // obj(true) buffers the nested object, so its __typename can be read before the
                // fields that depend on it, in whatever order the server sends them.
                session = TypedPayloadAdapter.obj(true).fromJson(reader, customScalarAdapters)
            }
            return Data(session!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
            writer.name("createSetupSession")
            TypedPayloadAdapter.obj(true).toJson(writer, customScalarAdapters, value.createSetupSession)
        }
    }

    override fun adapter(): Adapter<Data> = DataAdapter.obj(false)

    /**
     * No variables, so nothing is written.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    override fun id(): String = "b7e2c9f4a1d6083b5e8c2f7a4d9b1e6c3f0a8d5b2e7c4f9a1d6b3e8c5f2a7d0b"

    override fun document(): String =
        "mutation CreateSetupSession { createSetupSession { __typename ... on SetupSessionStripe { redirectUrl } ... on SetupSessionPayex { redirectUrl } } }"

    override fun name(): String = "CreateSetupSession"

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = app.graphql.type.Mutation.type).build()

    override fun equals(other: Any?): Boolean = other is CreateSetupSessionMutation

    /**
     * name() is fixed, so every instance has the same hash, which matches equals treating any two
     * instances as equal.
     */
    override fun hashCode(): Int = name().hashCode()
}
