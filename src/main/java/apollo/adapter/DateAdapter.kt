/*
 * Converts GraphQL date scalars between ISO-8601 strings and java.util.Date with millisecond
 * precision, parsing any UTC offset on input and writing UTC on output.
 */
package apollo.adapter

import java.time.Instant
import java.time.OffsetDateTime
import java.util.Date
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object DateAdapter : Adapter<Date> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Date =
        with(reader.nextString()!!) {
            Date(OffsetDateTime.parse(this).toInstant().toEpochMilli())
        }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Date
    ) {
        // Instant.toString renders in UTC with a trailing Z, so an offset from the parsed input is
        // not kept.
        with(Instant.ofEpochMilli(value.time).toString()) {
            writer.value(this)
        }
    }
}
