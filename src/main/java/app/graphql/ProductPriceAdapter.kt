package app.graphql

import api.Adapters
import api.CustomScalarAdapters
import api.JsonAdapter
import collections.Utils
import json.JsonReader
import json.JsonWriter

object ProductPriceAdapter : JsonAdapter<ProductSummary> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductSummary {
        var id: String? = null
        var price: Double? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                // price may be JSON null, or it may be absent and stay null.
                1 -> price = Adapters.nullable(Adapters.DoubleAdapter).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // id is required and throws NullPointerException when missing. price passes through as
        // null.
        return ProductSummary(
            id = id!!,
            price = price,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ProductSummary,
    ) {
        writer.name("id")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("price")
        Adapters.nullable(Adapters.DoubleAdapter).toJson(writer, customScalarAdapters, value.price)
    }

    /**
     * The index of each name must match the when branches: 0 is id, 1 is price.
     */
    private val RESPONSE_NAMES = Utils.k(
        "id",
        "price",
    )
}
