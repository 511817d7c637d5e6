/*
 * Reads one price matrix item (type, price, quantity, minutes) in any field order and writes it
 * back in a fixed order; a missing field makes the read fail.
 */
package app.graphql

import app.graphql.type.PriceMatrixItemTypeRemote
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads one item of a price matrix (MatrixAdapter calls it by this name). Every field is required.
 */
object LocationServiceStateAdapter : Adapter<PriceMatrixItemRemote> {
    private val RESPONSE_NAMES = listOf("type", "price", "quantity", "minutes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PriceMatrixItemRemote {
        var type: PriceMatrixItemTypeRemote? = null
        var price: Double? = null
        var quantity: Int? = null
        var minutes: Int? = null
        while (true) {
            // Index order follows RESPONSE_NAMES: 0 type, 1 price, 2 quantity, 3 minutes; anything
            // else ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> {
                    val rawValue = reader.nextString()!!
                    // An unmatched raw value becomes PriceMatrixItemTypeRemote.UNKNOWN__, while a
                    // JSON null fails at nextString()!!.
                    type = PriceMatrixItemTypeRemote.values().find { it.rawValue == rawValue } ?: PriceMatrixItemTypeRemote.UNKNOWN__
                }
                1 -> price = DoubleAdapter.fromJson(reader, customScalarAdapters)
                2 -> quantity = IntAdapter.fromJson(reader, customScalarAdapters)
                3 -> minutes = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Each !! throws if its field never appeared, for example for an item sent without
        // minutes.
        return PriceMatrixItemRemote(
            type = type!!,
            price = price!!,
            quantity = quantity!!,
            minutes = minutes!!,
        )
    }

    /**
     * Writes only the four named fields; opening and closing the enclosing object is left to the
     * caller.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PriceMatrixItemRemote) {
        writer.name("type")
        writer.value(value.type.rawValue)
        writer.name("price")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.price)
        writer.name("quantity")
        IntAdapter.toJson(writer, customScalarAdapters, value.quantity)
        writer.name("minutes")
        IntAdapter.toJson(writer, customScalarAdapters, value.minutes)
    }
}
