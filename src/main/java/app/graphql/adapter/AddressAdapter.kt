package app.graphql.adapter

import l3.a_2
import l3.c_2
import l3.k_2
import app.jalritia.state.Address
import p3.d_2
import p3.e_2

/**
 * Reads one optional address. A missing field leaves Address.address null instead of throwing.
 */
object AddressAdapter : a_2<Address> {
    val responseNames =
        listOf(
            "address"
        )

    override fun a(
        reader: d_2,
        customScalarAdapters: k_2,
    ): Address {
        var address: String? = null
        while (true) {
            when (reader.c0(responseNames)) {
                0 -> address = c_2.i.a(reader, customScalarAdapters)
                else -> break
            }
        }

        return Address(
            address = address
        )
    }

    override fun b(
        writer: e_2,
        customScalarAdapters: k_2,
        value: Address,
    ) {
        writer.j0("address")
        c_2.i.b(writer, customScalarAdapters, value.address)
    }
}
