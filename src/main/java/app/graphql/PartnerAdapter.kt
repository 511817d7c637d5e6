package app.graphql

import api.Adapters
import api.CustomScalarAdapters
import api.JsonAdapter
import collections.Utils
import json.JsonReader
import json.JsonWriter

object PartnerAdapter : JsonAdapter<ProductInfo> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductInfo {
        var id: String? = null
        var name: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // id is required and throws NullPointerException when missing. name may stay null.
        return ProductInfo(
            id = id!!,
            name = name
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductInfo) {
        writer.name("id")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("name")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }

    /**
     * The index of each name must match the when branches: 0 is id, 1 is name.
     */
    private val RESPONSE_NAMES = Utils.k(
        "id",
        "name",
    )
}
