package app.belnovio

import kotlin.jvm.internal.Lambda
import no.talrebex.jalritia.model.BelnoVioCard
import no.talrebex.jalritia.model.PartnerAccount

/**
 * Predicate that keeps PartnerAccount entries that are BelnoVioCard. Both instances return the
 * same result for any account.
 */
class BelnoVioCardFilter(
    arity: Int,
    private val caseId: Int
) : Lambda<Boolean>(arity), (PartnerAccount) -> Boolean {

    companion object {
        @JvmField
        val belnoVioFilter =
            BelnoVioCardFilter(1, 0)

        @JvmField
        val belnoVioFilterAlt =
            BelnoVioCardFilter(1, 1)
    }

    override fun invoke(account: PartnerAccount): Boolean = when (caseId) {
        0 -> account is BelnoVioCard
        else -> account is BelnoVioCard
    }
}
