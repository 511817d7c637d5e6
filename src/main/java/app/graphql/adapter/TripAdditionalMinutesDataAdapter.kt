/*
 * Decodes a union result in two passes: it first looks only for __typename, then rewinds to the
 * object's start and reads the fields of the member that typename names. Each check accepts one
 * typename, so at most one member object is filled, and a typename matching neither leaves both
 * null. Encoding writes __typename and the present member's fields flat into one object that the
 * caller has opened.
 */
package app.graphql.adapter

import apollo.adapter.DateAdapter
import app.graphql.type.TripErrorCode
import app.jalritia.state.OnTripAdditionalMinutes
import app.jalritia.state.OnTripAdditionalMinutesError
import app.jalritia.state.RequestTripAdditionalMinutes
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import java.util.Date

/**
 * Reads the result of requestTripAdditionalMinutes: __typename, then the granted minutes or the
 * error, read again from the start of the object when the typename fits.
 */
object TripAdditionalMinutesDataAdapter : Adapter<RequestTripAdditionalMinutes> {
    private val RESPONSE_NAMES = listOf("__typename")

    private val MINUTES_NAMES = listOf("value", "createdAt")

    private val ERROR_NAMES = listOf("errorCode", "message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RequestTripAdditionalMinutes {
        var typename: String? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // A response without __typename fails here with IllegalStateException, before any member
        // is read.
        check(typename != null) { "__typename was not found" }
        val context = customScalarAdapters.adapterContext

        var onTripAdditionalMinutes: OnTripAdditionalMinutes? = null
        // True only when typename is exactly TripAdditionalMinutes, the one type listed.
        if (possibleTypes("TripAdditionalMinutes").evaluate(context.variables(), typename, context, null)) {
            // rewind needs a reader that buffers the object, such as the one obj(true) gives.
            // Returning to the first field finds value and createdAt even when they came before
            // __typename.
            reader.rewind()
            var value: Int? = null
            var createdAt: Date? = null
            while (true) {
                when (reader.selectName(MINUTES_NAMES)) {
                    0 -> value = IntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> createdAt = DateAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Once the type matches, both fields are required, and either one missing throws
            // NullPointerException.
            onTripAdditionalMinutes = OnTripAdditionalMinutes(value!!, createdAt!!)
        }

        var onTripAdditionalMinutesError: OnTripAdditionalMinutesError? = null
        if (possibleTypes("TripAdditionalMinutesError").evaluate(context.variables(), typename, context, null)) {
            reader.rewind()
            var code: TripErrorCode? = null
            var message: String? = null
            while (true) {
                when (reader.selectName(ERROR_NAMES)) {
                    0 -> {
                        // The raw string is compared with every TripErrorCode constant. A string
                        // that no constant carries becomes UNKNOWN__ instead of failing, while a
                        // JSON null still throws at nextString()!!.
                        val rawValue = reader.nextString()!!
                        code = TripErrorCode.values().find { it.rawValue == rawValue } ?: TripErrorCode.UNKNOWN__
                    }
                    1 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            onTripAdditionalMinutesError = OnTripAdditionalMinutesError(code!!, message!!)
        }

        return RequestTripAdditionalMinutes(
            __typename = typename,
            onTripAdditionalMinutes = onTripAdditionalMinutes,
            onTripAdditionalMinutesError = onTripAdditionalMinutesError,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RequestTripAdditionalMinutes) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        value.onTripAdditionalMinutes?.let {
            writer.name("value")
            IntAdapter.toJson(writer, customScalarAdapters, it.value)
            writer.name("createdAt")
            DateAdapter.toJson(writer, customScalarAdapters, it.createdAt)
        }
        value.onTripAdditionalMinutesError?.let {
            writer.name("errorCode")
            // The code goes out as its rawValue, so a code read as UNKNOWN__ is written back as
            // UNKNOWN__.
            writer.value(it.code.rawValue)
            writer.name("message")
            StringAdapter.toJson(writer, customScalarAdapters, it.message)
        }
    }
}
