/*
 * Converts an object that holds a single boolean email field to RequiredUserInputFields and back.
 * RequiredUserInputFieldsAdapter uses it for its nested object.
 */
package app.graphql.adapter

import app.jalritia.state.RequiredUserInputFields
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object EmailFieldAdapter : Adapter<RequiredUserInputFields> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RequiredUserInputFields {
        var _email: Boolean? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Each repeated email key overwrites the previous value, so the last one wins.
                0    -> _email = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The value is passed by position. A missing email field throws here instead of defaulting
        // to false.
        return RequiredUserInputFields(
            _email!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RequiredUserInputFields) {
        writer.name("email")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.email)
    }

    val RESPONSE_NAMES: List<String> = listOf(
        "email"
    )
}
