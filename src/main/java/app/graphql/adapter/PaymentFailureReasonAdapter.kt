/*
 * Reads and writes the paymentFailureReason field as OnAsyncProcessFailed. It converts between the
 * PaymentFailureReason2 enum and its raw string. The companion functions work inside an object the
 * caller has opened and stop when selectName no longer returns index 0. They never close the
 * object, so closing it is left to the caller.
 */
package app.graphql.adapter

import app.jalritia.state.OnAsyncProcessFailed
import app.graphql.type.PaymentFailureReason2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

abstract class PaymentFailureReasonAdapter : Adapter<OnAsyncProcessFailed> {
    companion object {
        fun readPaymentFailureReason(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnAsyncProcessFailed {
            var _paymentFailureReason: PaymentFailureReason2? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // A JSON null here throws from nextString()!! instead of giving a null reason.
                    0    -> _paymentFailureReason = PaymentFailureReason2.safeValueOf(reader.nextString()!!)
                    else -> break
                }
            }

            // The value is passed by position. A missing field throws from !!.
            return OnAsyncProcessFailed(
                _paymentFailureReason!!)
        }

        fun writePaymentFailureReason(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: OnAsyncProcessFailed,
        ) {
            writer.name("paymentFailureReason")
            writer.value(value.paymentFailureReason.rawValue)
        }

        val RESPONSE_NAMES: List<String> = listOf(
            "paymentFailureReason"
        )
    }
}
