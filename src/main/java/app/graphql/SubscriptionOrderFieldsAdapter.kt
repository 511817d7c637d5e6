package app.graphql

import app.api.adapter.GeneratedTypeAdapter
import l3.a_2
import l3.c_2
import l3.k_2
import l3.t_2
import p3.d_2
import p3.e_2

abstract class SubscriptionOrderFieldsAdapter : a_2<SubscriptionOrderFields> {
    companion object {
        /**
         * orderLinesFields has no entry here. It is read from the same object after the loop.
         */
        val responseNames = listOf<String>("__typename", "id", "discount", "amount", "availablePaymentMethods")
        
        fun fromJson(reader: d_2, customScalarAdapters: k_2): SubscriptionOrderFields {
            var typename: String? = null
            var id: String? = null
            var discount: Discount? = null
            var amount: Double? = null
            var availablePaymentMethods: List<AvailablePaymentMethod?>? = null
            
            while (true) {
                when(reader.c0(responseNames)) {
                    0 -> typename = c_2.a.a(reader, customScalarAdapters)
                    1 -> id = c_2.a.a(reader, customScalarAdapters)
                    // discount, amount and availablePaymentMethods may be absent or null, and then
                    // stay null. Only __typename and id are required.
                    2 -> discount = c_2.a(c_2.b(DiscountAdapter2, true)).a(reader, customScalarAdapters)
                    3 -> amount = c_2.a(c_2.c).a(reader, customScalarAdapters)
                    // Both the list itself and each of its elements may be null, matching
                    // List<AvailablePaymentMethod?>?.
                    4 -> availablePaymentMethods = c_2.a(t_2(GeneratedTypeAdapter.paymentMethod, 0)).a(reader, customScalarAdapters)
                    else -> break
                }
            }
            
            // rewind so the fragment fields are read from the same object
            reader.e0()
            val orderLinesFields = OrderLinesAdapter.read(reader, customScalarAdapters)
            // typename and id throw at the !! if absent. The other constructor fields pass through
            // as read.
            return SubscriptionOrderFields(
                    typename = typename!!,
                    id = id!!,
                    discount = discount,
                    amount = amount,
                    availablePaymentMethods = availablePaymentMethods,
                    orderLinesFields = orderLinesFields
                    )
        }
        
        fun toJson(writer: e_2, customScalarAdapters: k_2, value: SubscriptionOrderFields) {
            writer.j0("__typename")
            c_2.a.b(writer, customScalarAdapters, value.typename)
            writer.j0("id")
            c_2.a.b(writer, customScalarAdapters, value.id)
            writer.j0("discount")
            c_2.a(c_2.b(DiscountAdapter2, true)).b(writer, customScalarAdapters, value.discount)
            writer.j0("amount")
            c_2.a(c_2.c).b(writer, customScalarAdapters, value.amount)
            writer.j0("availablePaymentMethods")
            c_2.a(t_2(GeneratedTypeAdapter.paymentMethod, 0)).b(writer, customScalarAdapters, value.availablePaymentMethods)
            // Written last with no key of its own, so the order-line fields share this object with
            // the fields above.
            OrderLinesAdapter.write(writer, customScalarAdapters, value.orderLinesFields)
        }
    }
}
