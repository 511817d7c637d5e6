/*
 * Reads a trip's payment document by first finding its __typename, then reading every part whose
 * type condition that name meets, each after a rewind to the object's start: Order through
 * TripOrderFieldsAdapter, InvoiceTrip from its token and status. A name meeting neither condition
 * leaves both parts null. Writing emits __typename and then the fields of each present part into
 * one object the caller has opened.
 */
package app.graphql

import app.graphql.type.InvoiceStatus2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

/**
 * A trip's payment document: an Order, read through tripOrderFields, or an InvoiceTrip with its
 * token and status. Each part is read from the start of the object when the typename fits.
 */
object PaymentDocument2Adapter : Adapter<PaymentDocument2> {
    private val RESPONSE_NAMES = listOf("__typename")

    /**
     * Used only after the rewind for InvoiceTrip, so index 0 there is token and 1 is status.
     */
    private val INVOICE_NAMES = listOf("token", "status")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentDocument2 {
        var typename: String? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // A document without __typename fails here before any part is read.
        check(typename != null) { "__typename was not found" }
        val context = customScalarAdapters.adapterContext

        var onOrder: OnOrder? = null
        if (possibleTypes("Order").evaluate(context.variables(), typename, context, null)) {
            // Rewinds because the typename loop has moved the reader past the object's start.
            reader.rewind()
            onOrder = OnOrder(typename, TripOrderFieldsAdapter.read(reader, customScalarAdapters))
        }

        var onInvoiceTrip: OnInvoiceTrip? = null
        if (possibleTypes("InvoiceTrip").evaluate(context.variables(), typename, context, null)) {
            reader.rewind()
            var token: String? = null
            var status: InvoiceStatus2? = null
            while (true) {
                when (reader.selectName(INVOICE_NAMES)) {
                    0 -> token = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> {
                        val rawValue = reader.nextString()!!
                        // An unmatched status raw value becomes InvoiceStatus2.UNKNOWN__.
                        status = InvoiceStatus2.values().find { it.rawValue == rawValue } ?: InvoiceStatus2.UNKNOWN__
                    }
                    else -> break
                }
            }
            // Once the InvoiceTrip condition holds, token and status are both required; either one
            // missing throws NullPointerException.
            onInvoiceTrip = OnInvoiceTrip(token!!, status!!)
        }

        return PaymentDocument2(
            __typename = typename,
            onOrder = onOrder,
            onInvoiceTrip = onInvoiceTrip,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaymentDocument2) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        value.onOrder?.let { TripOrderFieldsAdapter.write(writer, customScalarAdapters, it.tripOrderFields) }
        value.onInvoiceTrip?.let {
            writer.name("token")
            StringAdapter.toJson(writer, customScalarAdapters, it.token)
            writer.name("status")
            writer.value(it.status.rawValue)
        }
    }
}
