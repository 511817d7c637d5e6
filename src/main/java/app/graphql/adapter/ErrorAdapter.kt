/*
 * Reads and writes the errorCode and message fields of an error object as ErrorData. The companion
 * functions assume the caller has already opened the object. The error code travels as its raw
 * string. ErrorCode3.safeValueOf turns it into the enum on read, and rawValue turns it back into
 * the string on write.
 */
package app.graphql.adapter

import app.jalritia.state.ErrorData
import app.graphql.type.ErrorCode3
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

abstract class ErrorAdapter : Adapter<ErrorData> {
    companion object {
        fun readError(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ErrorData {
            var _errorCode: ErrorCode3? = null
            var _message: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // If the code is JSON null, nextString()!! throws before safeValueOf ever sees
                    // it.
                    0    -> _errorCode = ErrorCode3.safeValueOf(reader.nextString()!!)
                    1    -> _message = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Both fields must be present; if either is missing, !! throws here.
            return ErrorData(
                errorCode = _errorCode!!,
                message = _message!!)
        }

        fun writeError(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ErrorData) {
            writer.name("errorCode")
            writer.value(value.errorCode.rawValue)
            writer.name("message")
            StringAdapter.toJson(writer, customScalarAdapters, value.message)
        }

        val RESPONSE_NAMES: List<String> = listOf(
            "errorCode",
            "message"
        )
    }
}
