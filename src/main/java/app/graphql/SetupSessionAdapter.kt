package app.graphql

import l3.a_2
import l3.c_2
import l3.k_2
import p3.d_2
import p3.e_2
import w5.p4_2

/**
 * Polymorphic setup session: the value read for __typename decides which variant fields are
 * filled.
 */
abstract class SetupSessionAdapter : a_2<PaymentSetupSessionFields> {
    companion object {
        @JvmField
        val responseNames = listOf("__typename")

        @JvmStatic
        fun read(reader: d_2, customScalarAdapters: k_2): PaymentSetupSessionFields {
            var typename: String? = null

            while (true) {
                when (reader.c0(responseNames)) {
                    0 -> {
                        typename = c_2.a.a(reader, customScalarAdapters)
                    }
                    else -> break
                }
            }

            // This check runs before any variant is read, so a response without __typename fails
            // with IllegalStateException instead of building empty variants.
            if (typename == null) throw IllegalStateException("__typename was not found")

            val context = customScalarAdapters.b
            // Each variant is read only when __typename matches its type condition
            return PaymentSetupSessionFields(
                typename = typename,
                onSetupSessionStripe = if (p4_2.a(p4_2.b("SetupSessionStripe"), context.d(), typename, context)) {
                    // Each matching branch calls e0 before reading its variant from the same
                    // reader.
                    reader.e0()
                    StripeSetupSessionAdapter.read(reader, customScalarAdapters)
                } else null,
                onSetupSessionPayex = if (p4_2.a(p4_2.b("SetupSessionPayex"), context.d(), typename, context)) {
                    reader.e0()
                    PayexSetupSessionAdapter.read(reader, customScalarAdapters)
                } else null,
            )
        }

        @JvmStatic
        fun write(
            writer: e_2,
            customScalarAdapters: k_2,
            value: PaymentSetupSessionFields,
        ) {
            writer.j0("__typename")
            c_2.a.b(writer, customScalarAdapters, value.typename)
            // Only non-null variants are written. With neither set, the output holds just
            // __typename.
            value.onSetupSessionStripe?.let { StripeSetupSessionAdapter.write(writer, customScalarAdapters, it) }
            value.onSetupSessionPayex?.let { PayexSetupSessionAdapter.write(writer, customScalarAdapters, it) }
        }
    }
}
