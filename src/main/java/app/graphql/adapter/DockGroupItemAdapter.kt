package app.graphql.adapter

import l3.a_2
import l3.c_2
import l3.k_2
import app.jalritia.state.DockGroupItem
import p3.d_2
import p3.e_2

/**
 * Reads one optional title. A response without it gives a DockGroupItem whose title is null.
 */
object DockGroupItemAdapter : a_2<DockGroupItem> {
    val responseNames =
        listOf(
            "title"
        )

    override fun a(
        reader: d_2,
        customScalarAdapters: k_2,
    ): DockGroupItem {
        var title: String? = null
        while (true) {
            when (reader.c0(responseNames)) {
                0 -> title = c_2.i.a(reader, customScalarAdapters)
                else -> break
            }
        }

        return DockGroupItem(
            title = title
        )
    }

    override fun b(
        writer: e_2,
        customScalarAdapters: k_2,
        value: DockGroupItem,
    ) {
        // The title key is written even when the value is null.
        writer.j0("title")
        c_2.i.b(writer, customScalarAdapters, value.title)
    }
}
