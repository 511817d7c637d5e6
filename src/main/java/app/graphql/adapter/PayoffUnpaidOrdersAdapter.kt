package app.graphql.adapter

import app.jalritia.state.PayoffUnpaidOrdersData
import app.jalritia.state.TypedWrapperData
import l3.Adapter
import l3.Adapters
import l3.CustomScalarAdapters
import p3.JsonReader
import p3.JsonWriter

object PayoffUnpaidOrdersAdapter : Adapter<PayoffUnpaidOrdersData> {
    val RESPONSE_NAMES = listOf("payoffUnpaidOrders")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PayoffUnpaidOrdersData {
        var payoffUnpaidOrders: List<TypedWrapperData>? = null
        loop@ while (true) {
            val selectName = reader.selectName(RESPONSE_NAMES)
            when (selectName) {
                0 -> {
                    // The list as a whole may be null, but every element must be a non-null
                    // object. TypedWrapperAdapter rewinds the reader and gets the true flag.
                    payoffUnpaidOrders =
                        Adapters.nullable(Adapters.list(Adapters.obj(TypedWrapperAdapter, true))).fromJson(reader, customScalarAdapters)
                }
                else -> {
                    break@loop
                }
            }
        }
        // A missing field gives null, just as an explicit JSON null does.
        return PayoffUnpaidOrdersData(
            payoffUnpaidOrders = payoffUnpaidOrders
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PayoffUnpaidOrdersData) {
        writer.name("payoffUnpaidOrders")
        Adapters.nullable(Adapters.list(Adapters.obj(TypedWrapperAdapter, true))).toJson(writer, customScalarAdapters,
                value.payoffUnpaidOrders)
    }
}
