/*
 * Maps the payoffUnpaidOrders field to PayoffUnpaidOrdersData as a nullable list whose elements
 * cannot be null, with TypedWrapperAdapter decoding each one. The elements are wrapped with
 * obj(true) because TypedWrapperAdapter rewinds each element object to read its fragment, and that
 * needs a buffered reader. There is no inner nullable(), so the element type is non-null.
 */
package app.graphql.adapter

import app.jalritia.state.PayoffUnpaidOrdersData
import app.jalritia.state.TypedWrapperData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object PayoffUnpaidOrdersAdapter : Adapter<PayoffUnpaidOrdersData> {
    val RESPONSE_NAMES = listOf("payoffUnpaidOrders")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PayoffUnpaidOrdersData {
        // Null when the field is absent or JSON null.
        var payoffUnpaidOrders: List<TypedWrapperData>? = null
        loop@ while (true) {
            val selectName = reader.selectName(RESPONSE_NAMES)
            when (selectName) {
                0 -> {
                    payoffUnpaidOrders =
                        TypedWrapperAdapter.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
                }
                else -> {
                    break@loop
                }
            }
        }
        return PayoffUnpaidOrdersData(
            payoffUnpaidOrders = payoffUnpaidOrders
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PayoffUnpaidOrdersData) {
        writer.name("payoffUnpaidOrders")
        // Must match the chain used in fromJson.
        TypedWrapperAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters,
                value.payoffUnpaidOrders)
    }
}
