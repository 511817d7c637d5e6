package app.graphql.adapter

import l3.a_2
import l3.c_2
import l3.k_2
import app.jalritia.state.AccountError
import app.jalritia.state.PartnerAccountResult
import app.jalritia.state.PartnerIdentity
import p3.d_2
import p3.e_2
import w5.p4_2

object PartnerAccountResultAdapter : a_2<PartnerAccountResult> {
    val responseNames =
        listOf(
            "__typename"
        )

    override fun a(
        reader: d_2,
        customScalarAdapters: k_2,
    ): PartnerAccountResult {
        var typename: String? = null
        while (true) {
            when (reader.c0(responseNames)) {
                0 -> typename = c_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }


        // This fails with IllegalStateException before any fragment is read. The other typename
        // readers instead fail later with NullPointerException.
        check(typename != null) { "__typename was not found" }

        val resolveState = customScalarAdapters.b
        var partnerIdentity_BelnoVioCard: PartnerIdentity? = null
        // The two fragment checks are independent. Zero, one or both of partnerIdentity and
        // accountError can be set, depending on what p4_2.a accepts for this typename.
        if (p4_2.a(p4_2.b(
                "BelnoVioCard"
            ), resolveState.d(), typename, resolveState)
        ) {
            reader.e0()
            partnerIdentity_BelnoVioCard = PartnerIdentityAdapter.read(reader, customScalarAdapters)
        }
        var accountError_AttachPartnerAccountError: AccountError? = null
        if (p4_2.a(p4_2.b(
                "AttachPartnerAccountError"
            ), resolveState.d(), typename, resolveState)
        ) {
            reader.e0()
            accountError_AttachPartnerAccountError = AccountErrorAdapter.read(reader, customScalarAdapters)
        }
        return PartnerAccountResult(typename = typename,
            partnerIdentity = partnerIdentity_BelnoVioCard,
            accountError = accountError_AttachPartnerAccountError
        )
    }

    override fun b(
        writer: e_2,
        customScalarAdapters: k_2,
        value: PartnerAccountResult,
    ) {
        writer.j0("__typename")
        c_2.a.b(writer, customScalarAdapters, value.typename)
        // Null fragments are skipped, so a result that has neither writes only __typename.
        if (value.partnerIdentity != null) {
            PartnerIdentityAdapter.write(writer, customScalarAdapters, value.partnerIdentity)
        }
        if (value.accountError != null) {
            AccountErrorAdapter.write(writer, customScalarAdapters, value.accountError)
        }
    }
}
