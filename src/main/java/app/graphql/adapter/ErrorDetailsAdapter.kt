/*
 * Reads and writes an error's required message and errorCode as ErrorDetails. Like the other
 * read/write objects here, it works inside an already-open JSON object: read stops at the object's
 * end, and write emits only the two pairs.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.jalritia.state.ErrorDetails
import app.graphql.type.ErrorCode

object ErrorDetailsAdapter {
    val responseNames =
        listOf(
            "message",
            "errorCode"
        )

    fun read(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): ErrorDetails {
        var message: String? = null
        var errorCode: ErrorCode? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
                // Raw codes the enum does not list map to ErrorCode.UNKNOWN__, so new server codes
                // still parse. A missing message or errorCode key throws at the !! in the
                // constructor call.
                1 -> errorCode = reader.nextString()!!.let { rawValue -> ErrorCode.values().find { it.rawValue == rawValue } ?: ErrorCode.UNKNOWN__ }
                else -> break
            }
        }


        return ErrorDetails(
            message = message!!,
            errorCode = errorCode!!
        )
    }

    fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ErrorDetails,
    ) {
        writer.name("message")
        StringAdapter.toJson(writer, customScalarAdapters, value.message)
        writer.name("errorCode")
        value.errorCode.rawValue.let { writer.value(it) }
    }
}
