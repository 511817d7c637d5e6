package app.graphql

import l3.a_2
import l3.c_2
import l3.k_2
import p3.d_2
import p3.e_2

/**
 * Reads EndDock. dockGroup is the only key, and it is spelled the same in responseNames and in b.
 */
object DockGroupHolderAdapter : a_2<EndDock> {
    override fun a(
        reader: d_2,
        customScalarAdapters: k_2,
    ): EndDock {
        var dockGroup: DockGroupId? = null
        while (true) {
            when (reader.c0(responseNames)) {
                0 -> {
                    dockGroup = c_2.b(IdOnlyAdapter, false).a(reader, customScalarAdapters)
                }
                else -> break
            }
        }
        // A missing dockGroup makes !! throw NullPointerException instead of building EndDock.
        return EndDock(
            dockGroup = dockGroup!!,
        )
    }

    override fun b(
        writer: e_2,
        customScalarAdapters: k_2,
        value: EndDock,
    ) {
        writer.j0("dockGroup")
        c_2.b(IdOnlyAdapter, false).b(writer, customScalarAdapters, value.dockGroup)
    }

    @JvmField
    val responseNames = listOf("dockGroup")
}
