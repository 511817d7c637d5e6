package app.graphql

import app.graphql.type.SubscriptionErrorCode
import l3.a_2
import l3.c_2
import l3.k_2
import p3.d_2
import p3.e_2

abstract class SubscriptionErrorAdapter : a_2<OnTripSubscriptionError> {
    companion object {
        val responseNames = listOf<String>("subscriptionErrorCode", "subscriptionId")
        
        fun fromJson(reader: d_2, customScalarAdapters: k_2): OnTripSubscriptionError {
            var subscriptionErrorCode: SubscriptionErrorCode? = null
            var subscriptionId: String? = null
            
            while (true) {
                when(reader.c0(responseNames)) {
                    0 -> {
                        // A JSON null throws here. An unrecognised string becomes UNKNOWN__, so
                        // the rest of the error still parses.
                        val rawValue = reader.nextString()!!
                        subscriptionErrorCode = SubscriptionErrorCode.values().find {
                            it.rawValue == rawValue
                            } ?: SubscriptionErrorCode.UNKNOWN__
                    }
                    1 -> subscriptionId = c_2.a.a(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Both fields are required. A missing code or subscriptionId throws at its !! rather
            // than yielding null.
            return OnTripSubscriptionError(
                    subscriptionErrorCode = subscriptionErrorCode!!,
                    subscriptionId = subscriptionId!!
                    )
        }
        
        fun toJson(writer: e_2, customScalarAdapters: k_2, value: OnTripSubscriptionError) {
            writer.j0("subscriptionErrorCode")
            // The rawValue is written, so UNKNOWN__ does not restore the original string. Keys
            // follow the responseNames order.
            writer.v(value.subscriptionErrorCode.rawValue)
            writer.j0("subscriptionId")
            c_2.a.b(writer, customScalarAdapters, value.subscriptionId)
        }
    }
}
