package app.graphql

import l3.a_2
import l3.c_2
import l3.k_2
import p3.d_2
import p3.e_2

/**
 * Single-field adapter, with the same key in fieldNames and in write.
 */
abstract class PayexSetupSessionAdapter : a_2<PayexSetupSession> {
    companion object {
        @JvmField
        val fieldNames = listOf("redirectUrl")
        @JvmStatic
        fun read(
            reader: d_2,
            customScalarAdapters: k_2,
        ): PayexSetupSession {
            var redirectUrl: String? = null
            while (true) {
                when (reader.c0(fieldNames)) {
                    0 -> {
                        redirectUrl = c_2.a.a(reader, customScalarAdapters)
                    }
                    else -> break
                }
            }
            // redirectUrl is required. If the field never arrived or was read as null, !! throws
            // NullPointerException.
            return PayexSetupSession(
                redirectUrl = redirectUrl!!,
            )
        }

        @JvmStatic
        fun write(
            writer: e_2,
            customScalarAdapters: k_2,
            value: PayexSetupSession,
        ) {
            writer.j0("redirectUrl")
            c_2.a.b(writer, customScalarAdapters, value.redirectUrl)
        }
    }
}
