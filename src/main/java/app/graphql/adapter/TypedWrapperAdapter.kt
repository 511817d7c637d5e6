package app.graphql.adapter

import app.graphql.OrderInfoFields
import app.graphql.PaymentAdapter
import app.jalritia.state.TypedWrapperData
import l3.Adapter
import l3.Adapters
import l3.CustomScalarAdapters
import p3.JsonReader
import p3.JsonWriter

/**
 * Reads an order entry as __typename plus the OrderInfoFields fragment, both taken from the same
 * object.
 */
object TypedWrapperAdapter : Adapter<TypedWrapperData> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TypedWrapperData {
        var __typename: String? = null
        loop@ while (true) {
            val selectName = reader.selectName(RESPONSE_NAMES)
            when (selectName) {
                0 -> {
                    __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                }
                else -> {
                    break@loop
                }
            }
        }
        // The loop consumed __typename. rewind lets PaymentAdapter read from the object's first
        // field.
        reader.rewind()
        val orderInfoFields: OrderInfoFields = PaymentAdapter.fromResponse(reader, customScalarAdapters)
        return TypedWrapperData(
            __typename = __typename!!,
            orderInfoFields = orderInfoFields
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TypedWrapperData) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // Fragment fields follow __typename in the same object, not nested.
        PaymentAdapter.toResponse(writer, customScalarAdapters, value.orderInfoFields)
    }
}
