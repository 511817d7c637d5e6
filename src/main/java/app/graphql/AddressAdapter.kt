package app.graphql

import l3.a_2
import l3.c_2
import l3.k_2
import p3.d_2
import p3.e_2

/**
 * address is optional. When it is absent, EndLocation.address is null and nothing throws, unlike
 * the other single-field adapters here.
 */
object AddressAdapter : a_2<EndLocation> {
    override fun a(
        reader: d_2,
        customScalarAdapters: k_2,
    ): EndLocation {
        var address: String? = null
        while (true) {
            when (reader.c0(responseNames)) {
                0 -> {
                    address = c_2.i.a(reader, customScalarAdapters)
                }
                else -> break
            }
        }
        return EndLocation(
            address = address,
        )
    }

    override fun b(
        writer: e_2,
        customScalarAdapters: k_2,
        value: EndLocation,
    ) {
        writer.j0("address")
        c_2.i.b(writer, customScalarAdapters, value.address)
    }

    @JvmField
    val responseNames = listOf("address")
}
