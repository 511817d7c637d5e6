package app.graphql.adapter

import l3.a_2
import l3.c_2
import l3.k_2
import app.jalritia.state.NamedTitle
import p3.d_2
import p3.e_2

/**
 * Same shape as DockGroupItemAdapter. A missing title leaves NamedTitle.title null rather than
 * failing.
 */
object NamedTitleAdapter : a_2<NamedTitle> {
    val responseNames =
        listOf(
            "title"
        )

    override fun a(
        reader: d_2,
        customScalarAdapters: k_2,
    ): NamedTitle {
        var title: String? = null
        while (true) {
            when (reader.c0(responseNames)) {
                0 -> title = c_2.i.a(reader, customScalarAdapters)
                else -> break
            }
        }

        return NamedTitle(
            title = title
        )
    }

    override fun b(
        writer: e_2,
        customScalarAdapters: k_2,
        value: NamedTitle,
    ) {
        writer.j0("title")
        c_2.i.b(writer, customScalarAdapters, value.title)
    }
}
