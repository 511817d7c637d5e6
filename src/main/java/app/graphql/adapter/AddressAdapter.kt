/*
 * Maps an object holding one optional address string to Address and back through the Adapter
 * interface; fromJson and toJson work on the fields of an object that obj() or another caller has
 * opened.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.jalritia.state.Address

object AddressAdapter : Adapter<Address> {
    val responseNames =
        listOf(
            "address"
        )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): Address {
        var address: String? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                // A JSON null value and an absent key both leave address null, so no input shape
                // makes fromJson fail here.
                0 -> address = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return Address(
            address = address
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Address,
    ) {
        writer.name("address")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.address)
    }
}
