package app.graphql.adapter

import l3.c_2
import l3.k_2
import app.jalritia.state.IdFragment
import p3.d_2
import p3.e_2

/**
 * Not an a_2 implementation, so callers use read and write directly. The id is required, and a
 * missing id throws NullPointerException.
 */
object IdFragmentAdapter2 {
    val responseNames =
        listOf(
            "id"
        )

    fun read(
        reader: d_2,
        customScalarAdapters: k_2,
    ): IdFragment {
        var id: String? = null
        while (true) {
            when (reader.c0(responseNames)) {
                0 -> id = c_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }


        return IdFragment(
            id = id!!
        )
    }

    fun write(
        writer: e_2,
        customScalarAdapters: k_2,
        value: IdFragment,
    ) {
        writer.j0("id")
        c_2.a.b(writer, customScalarAdapters, value.id)
    }
}
