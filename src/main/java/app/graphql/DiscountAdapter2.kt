package app.graphql

import l3.a_2
import l3.c_2
import l3.k_2
import p3.d_2
import p3.e_2

object DiscountAdapter2 : a_2<Discount> {
    val responseNames = listOf<String>("__typename")
    
    override fun a(reader: d_2, customScalarAdapters: k_2): Discount {
        var __typename: String? = null
        
        while (true) {
            when(reader.c0(responseNames)) {
                0 -> __typename = c_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }
        
        // rewind so the fragment fields are read from the same object
        reader.e0()
        // The fragment fields come from the same object as __typename and have no key of their
        // own.
        val discountFields = DiscountAdapter3.read(reader, customScalarAdapters)
        // __typename is required, and the !! throws if it was never read.
        return Discount(
                typename = __typename!!,
                discountFields = discountFields
                )
    }
    
    override fun b(writer: e_2, customScalarAdapters: k_2, value: Discount) {
        writer.j0("__typename")
        c_2.a.b(writer, customScalarAdapters, value.typename)
        // Written after __typename with no key, so the fragment fields land in the same object.
        DiscountAdapter3.write(writer, customScalarAdapters, value.discountFields)
    }
}
