package app.graphql

import l3.a_2
import l3.c_2
import l3.k_2
import p3.d_2
import p3.e_2

/**
 * used and total are both required.
 */
object UsageAdapter : a_2<FreeMinutesPerDay2> {
    override fun a(
        reader: d_2,
        customScalarAdapters: k_2,
    ): FreeMinutesPerDay2 {
        var used: Int? = null
        var total: Int? = null
        while (true) {
            when (reader.c0(responseNames)) {
                0 -> {
                    used = c_2.b.a(reader, customScalarAdapters)
                }
                1 -> {
                    total = c_2.b.a(reader, customScalarAdapters)
                }
                else -> break
            }
        }
        // No relation between used and total is checked: used 30 with total 20 is accepted as
        // given. A missing field throws NullPointerException.
        return FreeMinutesPerDay2(
            used = used!!,
            total = total!!,
        )
    }

    override fun b(
        writer: e_2,
        customScalarAdapters: k_2,
        value: FreeMinutesPerDay2,
    ) {
        writer.j0("used")
        c_2.b.b(writer, customScalarAdapters, value.used)

        writer.j0("total")
        c_2.b.b(writer, customScalarAdapters, value.total)
    }

    @JvmField
    val responseNames = listOf("used", "total")
}
