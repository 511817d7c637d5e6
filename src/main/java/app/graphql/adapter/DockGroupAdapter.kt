package app.graphql.adapter

import l3.a_2
import l3.c_2
import l3.k_2
import app.jalritia.state.DockGroup2
import app.jalritia.state.DockGroupItem
import p3.d_2
import p3.e_2

/**
 * dockGroup must be present even though its title may be null. A missing dockGroup throws
 * NullPointerException at dockGroup!!.
 */
object DockGroupAdapter : a_2<DockGroup2> {
    val responseNames =
        listOf(
            "dockGroup"
        )

    override fun a(
        reader: d_2,
        customScalarAdapters: k_2,
    ): DockGroup2 {
        var dockGroup: DockGroupItem? = null
        while (true) {
            when (reader.c0(responseNames)) {
                0 -> dockGroup = c_2.b(DockGroupItemAdapter, false).a(reader, customScalarAdapters)
                else -> break
            }
        }


        return DockGroup2(
            dockGroup = dockGroup!!
        )
    }

    override fun b(
        writer: e_2,
        customScalarAdapters: k_2,
        value: DockGroup2,
    ) {
        writer.j0("dockGroup")
        c_2.b(DockGroupItemAdapter, false).b(writer, customScalarAdapters, value.dockGroup)
    }
}
