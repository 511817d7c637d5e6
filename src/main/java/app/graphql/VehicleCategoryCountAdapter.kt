package app.graphql

import l3.a_2
import l3.c_2
import l3.k_2
import no.talrebex.jalritia.type.VehicleCategory2
import p3.d_2
import p3.e_2

/**
 * Same parsing as VehicleCountAdapter, applied to VehicleCategoryCount. Both keys are required.
 */
object VehicleCategoryCountAdapter : a_2<VehicleCategoryCount> {
    override fun a(
        reader: d_2,
        customScalarAdapters: k_2,
    ): VehicleCategoryCount {
        var category: VehicleCategory2? = null
        var count: Int? = null
        while (true) {
            when (reader.c0(responseNames)) {
                0 -> {
                    // The category string goes straight to safeValueOf, not through
                    // customScalarAdapters. A null string throws at !!.
                    category = VehicleCategory2.safeValueOf(reader.nextString()!!)
                }
                1 -> {
                    count = c_2.b.a(reader, customScalarAdapters)
                }
                else -> break
            }
        }
        return VehicleCategoryCount(
            category = category!!,
            count = count!!,
        )
    }

    override fun b(
        writer: e_2,
        customScalarAdapters: k_2,
        value: VehicleCategoryCount,
    ) {
        writer.j0("category")
        // Written as rawValue so that read can map it back through safeValueOf.
        writer.v(value.category.rawValue)

        writer.j0("count")
        c_2.b.b(writer, customScalarAdapters, value.count)
    }

    @JvmField
    val responseNames = listOf("category", "count")
}
