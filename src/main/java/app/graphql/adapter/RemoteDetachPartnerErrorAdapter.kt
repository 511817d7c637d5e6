/*
 * Converts a DetachPartnerAccountError between JSON and RemoteDetachPartnerError. It reads message
 * and errorCode in any order in one pass and writes them back as message, then errorCode.
 */
package app.graphql.adapter

import app.graphql.type.DetachPartnerErrorCode
import app.jalritia.state.RemoteDetachPartnerError
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads a DetachPartnerAccountError: its message and code, both required.
 */
object RemoteDetachPartnerErrorAdapter : Adapter<RemoteDetachPartnerError> {
    private val RESPONSE_NAMES = listOf("message", "errorCode")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoteDetachPartnerError {
        var message: String? = null
        var errorCode: DetachPartnerErrorCode? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> {
                    // A null string fails at this !!, before any enum lookup.
                    val rawValue = reader.nextString()!!
                    // A code string that matches no rawValue becomes UNKNOWN__, so an unlisted
                    // code does not fail the read.
                    errorCode = DetachPartnerErrorCode.values().find { it.rawValue == rawValue } ?: DetachPartnerErrorCode.UNKNOWN__
                }
                else -> break
            }
        }
        // Both !! throw when their field was absent. For example, {"message":"x"} on its own fails
        // on errorCode.
        return RemoteDetachPartnerError(
            message = message!!,
            errorCode = errorCode!!,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoteDetachPartnerError) {
        writer.name("message")
        StringAdapter.toJson(writer, customScalarAdapters, value.message)
        writer.name("errorCode")
        // The code goes out as its rawValue, the same string that fromJson matches.
        writer.value(value.errorCode.rawValue)
    }
}
