/*
 * Wraps the required payInvoiceCharge field in PayInvoiceCharge. obj(true) buffers the nested
 * object, because TypenameValueAdapter reads __typename and then rewinds to read the payment
 * intent fragment fields from the start.
 */
package app.graphql.adapter

import app.state.PayInvoiceCharge
import app.state.TypenameValue
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object PayInvoiceChargeAdapter : Adapter<PayInvoiceCharge> {
    val RESPONSE_NAMES = listOf("payInvoiceCharge")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PayInvoiceCharge {
        var typenameValue: TypenameValue? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typenameValue = TypenameValueAdapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // A missing payInvoiceCharge key throws NullPointerException. The check also lets the
        // constructor take the value as non-null.
        typenameValue!!

        return PayInvoiceCharge(typenameValue = typenameValue)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PayInvoiceCharge) {
        writer.name("payInvoiceCharge")
        TypenameValueAdapter.obj(true).toJson(writer, customScalarAdapters, value.typenameValue)
    }
}
