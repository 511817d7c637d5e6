package app.graphql

import l3.a_2
import l3.c_2
import l3.k_2
import no.talrebex.jalritia.type.VehicleCategory2
import p3.d_2
import p3.e_2

object VehicleCountAdapter : a_2<VehicleCount> {
    override fun a(
        reader: d_2,
        customScalarAdapters: k_2,
    ): VehicleCount {
        var category: VehicleCategory2? = null
        var count: Int? = null
        while (true) {
            when (reader.c0(responseNames)) {
                0 -> {
                    // category bypasses customScalarAdapters: the raw string goes to
                    // VehicleCategory2.safeValueOf, and b writes rawValue back. A null string
                    // throws at !!.
                    category = VehicleCategory2.safeValueOf(reader.nextString()!!)
                }
                1 -> {
                    count = c_2.b.a(reader, customScalarAdapters)
                }
                else -> break
            }
        }
        // Both category and count are required. Either one missing throws NullPointerException.
        return VehicleCount(
            category = category!!,
            count = count!!,
        )
    }

    override fun b(
        writer: e_2,
        customScalarAdapters: k_2,
        value: VehicleCount,
    ) {
        writer.j0("category")
        writer.v(value.category.rawValue)

        writer.j0("count")
        c_2.b.b(writer, customScalarAdapters, value.count)
    }

    @JvmField
    val responseNames = listOf("category", "count")
}
