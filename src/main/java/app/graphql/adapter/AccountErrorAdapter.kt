/*
 * Reads and writes the message and errorCode fields of an account error as AccountError. It is not
 * an Adapter, so it works inside a JSON object its caller has already opened, and write emits only
 * the two name/value pairs without braces.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.jalritia.state.AccountError
import app.graphql.type.AccountErrorCode

object AccountErrorAdapter {
    /**
     * The list order sets each key's index: selectName returns 0 for message and 1 for errorCode,
     * matching the when branches in read.
     */
    val responseNames =
        listOf(
            "message",
            "errorCode"
        )

    fun read(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): AccountError {
        var message: String? = null
        var errorCode: AccountErrorCode? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
                // An errorCode string the enum does not list becomes UNKNOWN__ instead of failing,
                // while a JSON null here throws at the !! before the lookup.
                1 -> errorCode = reader.nextString()!!.let { rawValue -> AccountErrorCode.values().find { it.rawValue == rawValue } ?: AccountErrorCode.UNKNOWN__ }
                else -> break
            }
        }


        // Both keys are required, so a missing key leaves its variable null and the !! throws
        // NullPointerException.
        return AccountError(
            message = message!!,
            errorCode = errorCode!!
        )
    }

    fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AccountError,
    ) {
        writer.name("message")
        StringAdapter.toJson(writer, customScalarAdapters, value.message)
        writer.name("errorCode")
        value.errorCode.rawValue.let { writer.value(it) }
    }
}
