/*
 * Wraps the required payOrderCharge field in PayOrderCharge, passing the nested object to
 * PayOrderChargeValueAdapter through obj(true), which gives it a buffered reader. toJson writes
 * only the field name and delegates the value, so the enclosing object must already be open when
 * it is called.
 */
package app.graphql.adapter

import app.state.PayOrderCharge
import app.state.PayOrderChargeValue
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object PayOrderChargeAdapter : Adapter<PayOrderCharge> {
    val RESPONSE_NAMES = listOf("payOrderCharge")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PayOrderCharge {
        var payOrderChargeValue: PayOrderChargeValue? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> payOrderChargeValue = PayOrderChargeValueAdapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Without the key this throws NullPointerException before any PayOrderCharge is built.
        payOrderChargeValue!!

        return PayOrderCharge(payOrderChargeValue = payOrderChargeValue)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PayOrderCharge) {
        writer.name("payOrderCharge")
        PayOrderChargeValueAdapter.obj(true).toJson(writer, customScalarAdapters, value.payOrderChargeValue)
    }
}
