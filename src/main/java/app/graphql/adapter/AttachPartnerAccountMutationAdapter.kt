package app.graphql.adapter

import l3.a_2
import l3.c_2
import l3.k_2
import app.jalritia.state.AttachPartnerAccountData
import app.jalritia.state.PartnerAccountResult
import p3.d_2
import p3.e_2

/**
 * The PartnerAccountResult may carry neither fragment. The attachPartnerAccount field itself must
 * be present, or the !! below throws.
 */
object AttachPartnerAccountMutationAdapter : a_2<AttachPartnerAccountData> {
    val responseNames =
        listOf(
            "attachPartnerAccount"
        )

    override fun a(
        reader: d_2,
        customScalarAdapters: k_2,
    ): AttachPartnerAccountData {
        var attachPartnerAccount: PartnerAccountResult? = null
        while (true) {
            when (reader.c0(responseNames)) {
                0 -> attachPartnerAccount = c_2.b(PartnerAccountResultAdapter, true).a(reader, customScalarAdapters)
                else -> break
            }
        }


        return AttachPartnerAccountData(
            attachPartnerAccount = attachPartnerAccount!!
        )
    }

    override fun b(
        writer: e_2,
        customScalarAdapters: k_2,
        value: AttachPartnerAccountData,
    ) {
        writer.j0("attachPartnerAccount")
        c_2.b(PartnerAccountResultAdapter, true).b(writer, customScalarAdapters, value.attachPartnerAccount)
    }
}
