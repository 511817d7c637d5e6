/*
 * Converts a pair of integers, used and total, between a JSON object and FreeMinutesPerDay2.
 * fromJson maps each key to a when case through its index in responseNames, and toJson writes the
 * two keys in that same order.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UsageAdapter : Adapter<FreeMinutesPerDay2> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): FreeMinutesPerDay2 {
        var used: Int? = null
        var total: Int? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> {
                    used = IntAdapter.fromJson(reader, customScalarAdapters)
                }
                1 -> {
                    total = IntAdapter.fromJson(reader, customScalarAdapters)
                }
                else -> break
            }
        }
        // Both numbers are required. IntAdapter reads a non-null int, and a missing key leaves its
        // variable null, so !! throws NullPointerException.
        return FreeMinutesPerDay2(
            used = used!!,
            total = total!!,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FreeMinutesPerDay2,
    ) {
        // Nothing relates used to total, so a pair such as used 30 with total 20 passes through
        // unchanged.
        writer.name("used")
        IntAdapter.toJson(writer, customScalarAdapters, value.used)

        writer.name("total")
        IntAdapter.toJson(writer, customScalarAdapters, value.total)
    }

    @JvmField
    val responseNames = listOf("used", "total")
}
