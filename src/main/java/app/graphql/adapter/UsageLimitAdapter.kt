/*
 * Reads and writes a usage limit: a periodEnd timestamp, a totalLimit number and an optional list
 * of items that each carry only __typename. The companion functions work inside an object the
 * caller has opened. periodEnd becomes a Date on read and an Instant string on write.
 */
package app.graphql.adapter

import app.jalritia.state.TypenameOnly
import app.jalritia.state.UsageLimit
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import java.time.Instant
import java.time.OffsetDateTime
import java.util.Date

abstract class UsageLimitAdapter : Adapter<UsageLimit> {
    companion object {
        fun readUsageLimit(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UsageLimit {
            var _periodEnd: Date? = null
            var _totalLimit: Double? = null
            var _items: List<TypenameOnly>? = null
            while (true) {
                // For periodEnd, a timestamp without an offset makes OffsetDateTime.parse throw.
                // Any digits beyond milliseconds are lost in the Date.
                when (reader.selectName(RESPONSE_NAMES)) {
                    // ISO-8601 timestamp with offset
                    0    -> _periodEnd = Date(OffsetDateTime.parse(reader.nextString()!!).toInstant().toEpochMilli())
                    1    -> _totalLimit = DoubleAdapter.fromJson(reader, customScalarAdapters)
                    // The wrappers apply from the inside out. Each element is an unbuffered
                    // object, list() reads the array, and nullable() lets the whole array be null.
                    // It does not allow a single element to be null.
                    2    -> _items =
                        TypenameOnlyAdapter.obj(false).list().nullable().fromJson(reader,
                            customScalarAdapters)
                    else -> break
                }
            }

            // periodEnd and totalLimit are required and throw if missing. items stays null when it
            // is missing or JSON null.
            return UsageLimit(
                periodEnd = _periodEnd!!,
                totalLimit = _totalLimit!!,
                items = _items)
        }

        fun writeUsageLimit(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UsageLimit) {
            writer.name("periodEnd")
            // Written in UTC with a Z suffix, whatever offset the input had.
            writer.value(Instant.ofEpochMilli(value.periodEnd.time).toString())
            writer.name("totalLimit")
            DoubleAdapter.toJson(writer, customScalarAdapters, value.totalLimit)
            writer.name("items")
            TypenameOnlyAdapter.obj(false).list().nullable().toJson(writer,
                customScalarAdapters, value.items)
        }

        val RESPONSE_NAMES: List<String> = listOf(
            "periodEnd",
            "totalLimit",
            "items"
        )
    }
}
