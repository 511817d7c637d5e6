/*
 * Converts a JSON object holding an optional address into EndLocation and back. fromJson walks the
 * object's keys and keeps the value found under address, while toJson writes that one key.
 * responseNames links the two methods: selectName returns the key's index in that list, and the
 * index picks the when case, so the list order must match the cases.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AddressAdapter : Adapter<EndLocation> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): EndLocation {
        var address: String? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> {
                    address = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                }
                else -> break
            }
        }
        // A missing address key and a JSON null both leave address null, so building EndLocation
        // here cannot fail.
        return EndLocation(
            address = address,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: EndLocation,
    ) {
        writer.name("address")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.address)
    }

    @JvmField
    val responseNames = listOf("address")
}
