/*
 * Converts a JSON object holding a timestamp string and a whole number into
 * LastTripAdditionalMinutes and back. fromJson fills both fields from the keys indexed by
 * responseNames and then requires both. toJson writes the time as a UTC instant string, followed
 * by the number.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CreatedValueAdapter : Adapter<LastTripAdditionalMinutes> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): LastTripAdditionalMinutes {
        var createdAt: java.util.Date? = null
        var value: Int? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> {
                    // The string must carry an offset for OffsetDateTime.parse to accept it.
                    // Precision below a millisecond is dropped in the Date, and a JSON null throws
                    // at !!.
                    createdAt = java.util.Date(java.time.OffsetDateTime.parse(reader.nextString()!!).toInstant().toEpochMilli())
                }
                1 -> {
                    value = IntAdapter.fromJson(reader, customScalarAdapters)
                }
                else -> break
            }
        }
        return LastTripAdditionalMinutes(
            createdAt = createdAt!!,
            value = value!!,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: LastTripAdditionalMinutes,
    ) {
        writer.name("createdAt")
        // The original offset is not kept: a time read as 10:00+02:00 is written back as 08:00
        // with a Z suffix.
        writer.value(java.time.Instant.ofEpochMilli(value.createdAt.time).toString())

        writer.name("value")
        IntAdapter.toJson(writer, customScalarAdapters, value.value)
    }

    @JvmField
    val responseNames = listOf("createdAt", "value")
}
