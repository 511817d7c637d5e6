/*
 * Starts a phone verification. The SignUpInput (number, login or signup mode, optional legal
 * consents) is written as one input object. The adapter reads back a PhoneVerification with its
 * sid and recipient, a rate limit's duration, or an error.
 */
package app.jalritia.state

import app.api.adapter.GeneratedTypeAdapter
import app.graphql.adapter.PhoneVerificationDataAdapter
import app.graphql.type.SignUpInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Sends an SMS code to the phone number; the answer is the verification, a rate limit or an error.
 */
data class CreatePhoneVerificationMutation(
    val input: SignUpInput
) : Mutation<PhoneVerificationData> {

    override fun adapter(): Adapter<PhoneVerificationData> = PhoneVerificationDataAdapter.obj(false)

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("input")
        // signUpInputAdapter writes the fields of SignUpInput, and obj(false) wraps them into a
        // JSON object under the name input.
        GeneratedTypeAdapter.signUpInputAdapter.obj(false).toJson(writer, customScalarAdapters, input)
    }

    override fun id(): String = "2df872095f07a5a19a7800a8e99bfbc45d0279ba1ed91c8b79e68d0d89ae0ef6"

    /**
     * The three inline fragments decide which fields arrive, and __typename names which of the
     * three result types came back.
     */
    override fun document(): String =
        "mutation CreatePhoneVerification(\$input: SignUpInput!) { createPhoneVerification(input: \$input) { __typename ... on PhoneVerification { sid to } ... on PhoneVerificationRateLimit { duration } ... on PhoneVerificationError { errorCode message } } }"

    override fun name(): String = "CreatePhoneVerification"

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = app.graphql.type.Mutation.type).build()
}
