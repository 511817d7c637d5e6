/*
 * Maps the requiredUserInputFields query data to RequiredUserInputFieldsData and back, and the
 * nested object goes through EmailFieldAdapter. The nested read uses obj(false) because
 * EmailFieldAdapter makes one pass and never rewinds.
 */
package app.graphql.adapter

import app.jalritia.state.RequiredUserInputFields
import app.jalritia.state.RequiredUserInputFieldsData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object RequiredUserInputFieldsAdapter : Adapter<RequiredUserInputFieldsData> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RequiredUserInputFieldsData {
        var _requiredUserInputFields: RequiredUserInputFields? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0      -> _requiredUserInputFields = EmailFieldAdapter.obj(false).fromJson(reader,
                    customScalarAdapters)
                else   -> break
            }
        }

        // The nested object is required. If it is missing, this throws, and no nullable() wrapper
        // is applied to accept a JSON null.
        return RequiredUserInputFieldsData(

            requiredUserInputFields = _requiredUserInputFields!!

            )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: RequiredUserInputFieldsData) {
        writer.name("requiredUserInputFields")
        // Uses the same obj(false) wrapper on write, so the email field comes out nested inside
        // its own object.
        EmailFieldAdapter.obj(false).toJson(writer, customScalarAdapters, value.requiredUserInputFields)
    }

    val RESPONSE_NAMES: List<String> = listOf(
        "requiredUserInputFields"
    )
}
