/*
 * Decodes a phone code verification result into VerifyPhoneCodeResult, choosing its parts by
 * __typename. The first loop finds __typename. Then each matching type condition rewinds the
 * reader and lets its adapter read the whole object, so the reader must support rewind(), as the
 * buffered reader from obj(true) does. toJson writes __typename followed by the fields of each
 * part present, all into one object.
 */
package app.graphql.adapter

import app.jalritia.state.AuthPayload
import app.jalritia.state.ErrorFields
import app.jalritia.state.VerifyPhoneCodeResult
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes

object PhoneAuthResultAdapter : Adapter<VerifyPhoneCodeResult> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VerifyPhoneCodeResult {
        var authPayload: AuthPayload? = null
        var errorFields: ErrorFields? = null

        var __typename: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // A result without __typename throws IllegalStateException with this message.
        val kotlin_String__typename = __typename ?: error("__typename was not found")

        val toplevelContext = customScalarAdapters.adapterContext

        // Each matching type condition reads the same object again
        if (possibleTypes("SuccessfulAuthentication").evaluate(toplevelContext.variables(), kotlin_String__typename, toplevelContext, null)) {
            reader.rewind()
            authPayload = AuthPayloadAdapter.fromJson(reader, customScalarAdapters)
        }

        // The checks are separate, not else-if. "SuccessfulAuthentication" fills authPayload and
        // "PhoneVerificationError" fills errorFields. Any other typename returns a result with
        // both null, which callers must handle.
        if (possibleTypes("PhoneVerificationError").evaluate(toplevelContext.variables(), kotlin_String__typename, toplevelContext, null)) {
            reader.rewind()
            errorFields = ErrorFieldsAdapter.fromJson(reader, customScalarAdapters)
        }

        return VerifyPhoneCodeResult(
            __typename = kotlin_String__typename,
            authPayload = authPayload,
            errorFields = errorFields
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VerifyPhoneCodeResult) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        value.authPayload?.let { AuthPayloadAdapter.toJson(writer, customScalarAdapters, it) }
        // Neither part is checked against __typename here, so the written object holds whatever
        // parts the value carries.
        value.errorFields?.let { ErrorFieldsAdapter.toJson(writer, customScalarAdapters, it) }
    }
}
