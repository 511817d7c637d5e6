/*
 * Reads and writes a PaymentMethodError from the paymentErrorCode, expiredAt and last4 fields of
 * the current object. The code passes through its enum's rawValue in both directions. expiredAt
 * and last4 use nullable string adapters, so only paymentErrorCode is required.
 */
package app.graphql

import app.graphql.type.PaymentErrorCode
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

abstract class PaymentErrorFieldsAdapter : Adapter<PaymentMethodError> {
    companion object {
        /**
         * Order matters: selectName returns 0, 1 or 2 by position here, matching the when branches
         * below.
         */
        val responseNames = listOf<String>("paymentErrorCode", "expiredAt", "last4")
        
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentMethodError {
            var paymentErrorCode: PaymentErrorCode? = null
            var expiredAt: String? = null
            var last4: String? = null
            
            while (true) {
                when(reader.selectName(responseNames)) {
                    0 -> {
                        val rawValue = reader.nextString()!!
                        // Unrecognised codes fall back to UNKNOWN__; a JSON null for the code
                        // throws at nextString()!! instead.
                        paymentErrorCode = PaymentErrorCode.values().find {
                            it.rawValue == rawValue
                            } ?: PaymentErrorCode.UNKNOWN__
                    }
                    1 -> expiredAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> last4 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // expiredAt and last4 stay null both when they are sent as null and when they are
            // absent; a missing code fails at !!.
            return PaymentMethodError(
                    paymentErrorCode = paymentErrorCode!!,
                    expiredAt = expiredAt,
                    last4 = last4
                    )
        }
        
        /**
         * Always writes all three names, with null written for absent optional values.
         */
        fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaymentMethodError) {
            writer.name("paymentErrorCode")
            writer.value(value.paymentErrorCode.rawValue)
            writer.name("expiredAt")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.expiredAt)
            writer.name("last4")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.last4)
        }
    }
}
