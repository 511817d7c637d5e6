/*
 * Maps a product summary, made of a required string id and an optional numeric price, to
 * ProductSummary and back. ScheduledProductAdapter uses it for its product field. fromJson
 * dispatches on each key's index in RESPONSE_NAMES.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

object ProductPriceAdapter : Adapter<ProductSummary> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductSummary {
        var id: String? = null
        var price: Double? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // nullable() lets price be JSON null; a missing key has the same effect and leaves
                // price null.
                1 -> price = DoubleAdapter.nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Only id is mandatory: without it the !! throws a NullPointerException.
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
        StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("price")
        // A null price is written as an explicit JSON null rather than left out.
        DoubleAdapter.nullable().toJson(writer, customScalarAdapters, value.price)
    }

    private val RESPONSE_NAMES = listOf(
        "id",
        "price",
    )
}
