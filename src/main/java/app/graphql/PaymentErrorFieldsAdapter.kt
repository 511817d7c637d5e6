package app.graphql

import app.graphql.type.PaymentErrorCode
import l3.a_2
import l3.c_2
import l3.k_2
import p3.d_2
import p3.e_2

abstract class PaymentErrorFieldsAdapter : a_2<PaymentMethodError> {
    companion object {
        /**
         * Kept in the same order as the when branches 0 to 2 below and as the keys toJson writes.
         */
        val responseNames = listOf<String>("paymentErrorCode", "expiredAt", "last4")
        
        fun fromJson(reader: d_2, customScalarAdapters: k_2): PaymentMethodError {
            var paymentErrorCode: PaymentErrorCode? = null
            var expiredAt: String? = null
            var last4: String? = null
            
            while (true) {
                when(reader.c0(responseNames)) {
                    0 -> {
                        // A JSON null here throws NullPointerException. A string matching no
                        // rawValue becomes UNKNOWN__ instead of failing the parse.
                        val rawValue = reader.nextString()!!
                        paymentErrorCode = PaymentErrorCode.values().find {
                            it.rawValue == rawValue
                            } ?: PaymentErrorCode.UNKNOWN__
                    }
                    1 -> expiredAt = c_2.i.a(reader, customScalarAdapters)
                    2 -> last4 = c_2.i.a(reader, customScalarAdapters)
                    else -> break
                }
            }
            // paymentErrorCode is required and the !! throws if it never appeared. expiredAt and
            // last4 stay null when missing.
            return PaymentMethodError(
                    paymentErrorCode = paymentErrorCode!!,
                    expiredAt = expiredAt,
                    last4 = last4
                    )
        }
        
        fun toJson(writer: e_2, customScalarAdapters: k_2, value: PaymentMethodError) {
            writer.j0("paymentErrorCode")
            // Only the rawValue is written, so an UNKNOWN__ code does not reproduce the string
            // that was read.
            writer.v(value.paymentErrorCode.rawValue)
            writer.j0("expiredAt")
            c_2.i.b(writer, customScalarAdapters, value.expiredAt)
            writer.j0("last4")
            c_2.i.b(writer, customScalarAdapters, value.last4)
        }
    }
}
