package app.graphql.adapter

import l3.c_2
import l3.k_2
import app.jalritia.state.PartnerIdentity
import p3.d_2
import p3.e_2
import type.PartnerId2

/**
 * All four fields are required. If any one is missing, its !! after the loop throws
 * NullPointerException.
 */
object PartnerIdentityAdapter {
    val responseNames =
        listOf(
            "partnerId",
            "identificationNumber",
            "serialNumber",
            "isValid"
        )

    fun read(
        reader: d_2,
        customScalarAdapters: k_2,
    ): PartnerIdentity {
        var partnerId: PartnerId2? = null
        var identificationNumber: Int? = null
        var serialNumber: String? = null
        var isValid: Boolean? = null
        while (true) {
            when (reader.c0(responseNames)) {
                // An unmatched partnerId becomes UNKNOWN__. write then emits UNKNOWN__'s rawValue,
                // not the original string.
                0 -> partnerId = reader.nextString()!!.let { rawValue -> PartnerId2.values().find { it.rawValue == rawValue } ?: PartnerId2.UNKNOWN__ }
                1 -> identificationNumber = c_2.b.a(reader, customScalarAdapters)
                2 -> serialNumber = c_2.a.a(reader, customScalarAdapters)
                3 -> isValid = c_2.f.a(reader, customScalarAdapters)
                else -> break
            }
        }


        return PartnerIdentity(
            partnerId = partnerId!!,
            identificationNumber = identificationNumber!!,
            serialNumber = serialNumber!!,
            isValid = isValid!!
        )
    }

    fun write(
        writer: e_2,
        customScalarAdapters: k_2,
        value: PartnerIdentity,
    ) {
        // Keys are written in responseNames order: partnerId, identificationNumber, serialNumber,
        // isValid.
        writer.j0("partnerId")
        value.partnerId.rawValue.let { writer.v(it) }
        writer.j0("identificationNumber")
        c_2.b.b(writer, customScalarAdapters, value.identificationNumber)
        writer.j0("serialNumber")
        c_2.a.b(writer, customScalarAdapters, value.serialNumber)
        writer.j0("isValid")
        c_2.f.b(writer, customScalarAdapters, value.isValid)
    }
}
