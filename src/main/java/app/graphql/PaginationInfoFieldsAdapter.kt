package app.graphql

import l3.a_2
import l3.c_2
import l3.k_2
import p3.d_2
import p3.e_2

abstract class PaginationInfoFieldsAdapter : a_2<PaginationInfoFields> {
    companion object {
        val responseNames = listOf<String>("paginationInfo")
        
        fun fromJson(reader: d_2, customScalarAdapters: k_2): PaginationInfoFields {
            var paginationInfo: Shadow? = null
            
            while (true) {
                when(reader.c0(responseNames)) {
                    // The nested object is read with PaginationInfoAdapter, so hasNextPage must be
                    // present inside it.
                    0 -> paginationInfo = c_2.b(PaginationInfoAdapter, false).a(reader, customScalarAdapters)
                    else -> break
                }
            }
            // paginationInfo is required, and a missing field throws here.
            return PaginationInfoFields(
                    paginationInfo = paginationInfo!!
                    )
        }
        
        fun toJson(writer: e_2, customScalarAdapters: k_2, value: PaginationInfoFields) {
            writer.j0("paginationInfo")
            // Wraps PaginationInfoAdapter the same way as fromJson, so the written shape matches
            // what is read.
            c_2.b(PaginationInfoAdapter, false).b(writer, customScalarAdapters, value.paginationInfo)
        }
    }
}
