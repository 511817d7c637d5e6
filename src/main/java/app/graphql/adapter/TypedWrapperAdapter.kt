/*
 * Builds TypedWrapperData from an order object. It first scans the object for __typename, then
 * rewinds and lets PaymentAdapter read the OrderInfoFields fragment from the same object.
 * PayoffUnpaidOrdersAdapter wraps this adapter with obj(true) for each list element, which gives
 * the buffered reader that rewind needs. toJson writes __typename followed by the fragment's
 * fields in one object.
 */
package app.graphql.adapter

import app.graphql.OrderInfoFields
import app.graphql.PaymentAdapter
import app.jalritia.state.TypedWrapperData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypedWrapperAdapter : Adapter<TypedWrapperData> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TypedWrapperData {
        var __typename: String? = null
        loop@ while (true) {
            val selectName = reader.selectName(RESPONSE_NAMES)
            when (selectName) {
                0 -> {
                    __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                }
                else -> {
                    break@loop
                }
            }
        }
        reader.rewind()
        val orderInfoFields: OrderInfoFields = PaymentAdapter.fromJson(reader, customScalarAdapters)
        // A missing __typename throws at !! only after PaymentAdapter has already read the
        // fragment.
        return TypedWrapperData(
            __typename = __typename!!,
            orderInfoFields = orderInfoFields
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TypedWrapperData) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        PaymentAdapter.toJson(writer, customScalarAdapters, value.orderInfoFields)
    }
}
