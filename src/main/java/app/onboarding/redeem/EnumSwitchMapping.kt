package app.onboarding.redeem

import no.talrebex.jalritia.model.ProductRenewalOptMethod

/** The before-you-pay screen's when-branches over enums, numbered by ordinal. */
object EnumSwitchMapping {
    /** 1 opt-in and 2 opt-out (the rider chooses), 3 forced, 4 disabled, 5 unknown. */
    @JvmField
    val renewalOptMethod = IntArray(ProductRenewalOptMethod.entries.size).also {
        it[ProductRenewalOptMethod.IN.ordinal] = 1
        it[ProductRenewalOptMethod.OUT.ordinal] = 2
        it[ProductRenewalOptMethod.FORCED.ordinal] = 3
        it[ProductRenewalOptMethod.DISABLED.ordinal] = 4
        it[ProductRenewalOptMethod.UNKNOWN.ordinal] = 5
    }
}
