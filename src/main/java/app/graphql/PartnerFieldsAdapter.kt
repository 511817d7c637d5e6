package app.graphql

import app.graphql.type.PartnerId
import l3.a_2
import l3.c_2
import l3.k_2
import p3.d_2
import p3.e_2

abstract class PartnerFieldsAdapter : a_2<PartnerFields> {
    companion object {
        val responseNames = listOf<String>("id", "name")
        
        fun fromJson(reader: d_2, customScalarAdapters: k_2): PartnerFields {
            var id: PartnerId? = null
            var name: String? = null
            
            while (true) {
                when(reader.c0(responseNames)) {
                    0 -> {
                        // id arrives as a string matched against PartnerId rawValues. A null
                        // throws, and an unmatched value becomes UNKNOWN__.
                        val rawValue = reader.nextString()!!
                        id = PartnerId.values().find {
                            it.rawValue == rawValue
                            } ?: PartnerId.UNKNOWN__
                    }
                    1 -> name = c_2.a.a(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Both id and name are required, and either one missing throws at its !!.
            return PartnerFields(
                    id = id!!,
                    name = name!!
                    )
        }
        
        fun toJson(writer: e_2, customScalarAdapters: k_2, value: PartnerFields) {
            writer.j0("id")
            // An UNKNOWN__ id writes its own rawValue, not the string originally read.
            writer.v(value.id.rawValue)
            writer.j0("name")
            c_2.a.b(writer, customScalarAdapters, value.name)
        }
    }
}
