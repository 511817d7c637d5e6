package app.graphql

import l3.a_2
import l3.c_2
import l3.k_2
import p3.d_2
import p3.e_2

/**
 * Same shape as PayexSetupSessionAdapter: one required key, redirectUrl.
 */
abstract class StripeSetupSessionAdapter : a_2<OnSetupSessionStripe> {
    companion object {
        @JvmField
        val fieldNames = listOf("redirectUrl")

        @JvmStatic
        fun read(
            reader: d_2,
            customScalarAdapters: k_2,
        ): OnSetupSessionStripe {
            var redirectUrl: String? = null

            while (true) {
                when (reader.c0(fieldNames)) {
                    0 -> {
                        redirectUrl = c_2.a.a(reader, customScalarAdapters)
                    }
                    else -> break
                }
            }

            // If redirectUrl was not read, !! throws NullPointerException.
            return OnSetupSessionStripe(
                redirectUrl = redirectUrl!!,
            )
        }

        @JvmStatic
        fun write(
            writer: e_2,
            customScalarAdapters: k_2,
            value: OnSetupSessionStripe,
        ) {
            writer.j0("redirectUrl")
            c_2.a.b(writer, customScalarAdapters, value.redirectUrl)
        }
    }
}
