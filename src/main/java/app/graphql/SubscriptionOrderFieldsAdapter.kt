/*
 * Reads and writes SubscriptionOrderFields in two passes over one JSON object. The loop collects
 * the five listed fields, then the reader is rewound and OrderLinesAdapter reads the same object
 * for the order-lines fragment. toJson mirrors this: it writes the five fields and then lets
 * OrderLinesAdapter add its own fields to the same open object.
 */
package app.graphql

import app.graphql.type.PaymentMethod as AvailablePaymentMethod
import app.graphql.type.adapter.PaymentMethod_ResponseAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

abstract class SubscriptionOrderFieldsAdapter : Adapter<SubscriptionOrderFields> {
    companion object {
        /**
         * Positions 0 to 4 here must line up with the when branches below.
         */
        val responseNames = listOf<String>("__typename", "id", "discount", "amount", "availablePaymentMethods")
        
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionOrderFields {
            var typename: String? = null
            var id: String? = null
            var discount: Discount? = null
            var amount: Double? = null
            var availablePaymentMethods: List<AvailablePaymentMethod?>? = null
            
            while (true) {
                when(reader.selectName(responseNames)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    // obj(true) buffers the nested discount object so DiscountAdapter2 can rewind
                    // inside it; nullable() turns a JSON null into a null discount.
                    2 -> discount = DiscountAdapter2.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    3 -> amount = DoubleAdapter.nullable().fromJson(reader, customScalarAdapters)
                    // Reads a nullable array of nullable payment methods, so both a null list and
                    // null entries are kept as null.
                    4 -> availablePaymentMethods = PaymentMethod_ResponseAdapter.nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            
            // rewind so the fragment fields are read from the same object
            reader.rewind()
            val orderLinesFields = OrderLinesAdapter.fromJson(reader, customScalarAdapters)
            // typename and id must be present or !! throws; discount, amount and
            // availablePaymentMethods may stay null when they are absent or null.
            return SubscriptionOrderFields(
                    typename = typename!!,
                    id = id!!,
                    discount = discount,
                    amount = amount,
                    availablePaymentMethods = availablePaymentMethods,
                    orderLinesFields = orderLinesFields
                    )
        }
        
        /**
         * Writes every field, including null ones, into an object the caller has already opened;
         * no beginObject happens here.
         */
        fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionOrderFields) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.typename)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("discount")
            DiscountAdapter2.obj(true).nullable().toJson(writer, customScalarAdapters, value.discount)
            writer.name("amount")
            DoubleAdapter.nullable().toJson(writer, customScalarAdapters, value.amount)
            writer.name("availablePaymentMethods")
            PaymentMethod_ResponseAdapter.nullable().list().nullable().toJson(writer, customScalarAdapters, value.availablePaymentMethods)
            // No name is written first, because OrderLinesAdapter writes its fields directly into
            // the same object.
            OrderLinesAdapter.toJson(writer, customScalarAdapters, value.orderLinesFields)
        }
    }
}
