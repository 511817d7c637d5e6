package app.graphql

import l3.a_2
import l3.c_2
import l3.k_2
import p3.d_2
import p3.e_2

object PaginationInfoAdapter : a_2<Shadow> {
    val responseNames = listOf<String>("hasNextPage")
    
    /**
     * hasNextPage is the only field read. The loop exits only through the else branch.
     */
    override fun a(reader: d_2, customScalarAdapters: k_2): Shadow {
        var hasNextPage: Boolean? = null
        
        while (true) {
            when(reader.c0(responseNames)) {
                0 -> hasNextPage = c_2.f.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // hasNextPage is required. If it never appeared, the !! throws rather than defaulting to
        // false.
        return Shadow(
                hasNextPage = hasNextPage!!
                )
    }
    
    override fun b(writer: e_2, customScalarAdapters: k_2, value: Shadow) {
        writer.j0("hasNextPage")
        c_2.f.b(writer, customScalarAdapters, value.hasNextPage)
    }
}
