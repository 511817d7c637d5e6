/*
 * Reads and writes an error made of a code and a message; the code is held as the ErrorCode2 enum
 * while the JSON carries its raw string.
 */
package app.graphql.adapter

import app.jalritia.state.ErrorFields
import app.graphql.type.ErrorCode2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

data object ErrorFieldsAdapter : Adapter<ErrorFields> {

    val RESPONSE_NAMES = listOf(
        "errorCode",
        "message"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ErrorFields {
        var errorCode: ErrorCode2? = null
        var message: String? = null
        // Both fields are required: once selectName reports no further listed name, a missing
        // errorCode or message throws NullPointerException at the !! checks.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Unrecognised raw values map to UNKNOWN__
                0 -> errorCode = reader.nextString()!!
                    .let { ErrorCode2.entries.find { e -> e.rawValue == it } ?: ErrorCode2.UNKNOWN__ }
                1 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> return ErrorFields(
                    errorCode = errorCode!!,
                    message = message!!
                )
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ErrorFields) {
        writer.name("errorCode")
        // Writes the enum's rawValue, the same string fromJson matches against; a code read from
        // "X" with no matching entry becomes UNKNOWN__ and is written back as UNKNOWN__'s
        // rawValue, not "X".
        writer.value(value.errorCode.rawValue)
        writer.name("message")
        StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
}
