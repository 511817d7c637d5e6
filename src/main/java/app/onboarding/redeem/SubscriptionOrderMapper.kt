/*
 * Packs six single-argument mappings into one function type, with an integer mode choosing the
 * mapping. The companion exposes one shared instance per mode as a static field.
 */
package app.onboarding.redeem

import no.talrebex.jalritia.model.PartnerId
import no.talrebex.jalritia.model.Product
import no.talrebex.jalritia.model.SubscriptionOrder

/**
 * Single-argument mappers; [mode] selects which mapping is applied.
 */
class SubscriptionOrderMapper(private val mode: Int) : (Any?) -> Any? {

    /**
     * Casts the input to the type its mode expects, so a wrong type throws ClassCastException.
     */
    override fun invoke(p: Any?): Any? = when (mode) {
        // Modes 0 and 3 reject null by throwing, while the other modes accept it.
        0  -> (p as String).isNotBlank()
        1  -> (p as SubscriptionOrder?)?.discount?.partnerId != null // hasPartner
        2  -> (p as Product?)?.isRenewable == true // isRenewable
        3  -> NegatedFlag(!(p as Boolean)) // negate
        // A null order or a missing partner yields APPLY, and only MILAN_ATM yields REVOKE.
        4  -> (p as SubscriptionOrder?)?.discount?.partnerId.let {
            if (it == PartnerId.MILAN_ATM) DiscountState.REVOKE else DiscountState.APPLY
        }

        else -> (p as Product?)?.partners?.firstOrNull()?.partnerId // firstPartnerId
    }

    companion object{

        @JvmField
        val nonBlankText  = SubscriptionOrderMapper(0)
        @JvmField
        val hasPartner    = SubscriptionOrderMapper(1)
        @JvmField
        val isRenewable   = SubscriptionOrderMapper(2)
        @JvmField
        val negate        = SubscriptionOrderMapper(3)
        @JvmField
        val partnerAction = SubscriptionOrderMapper(4)

        @JvmField
        val firstPartnerId = SubscriptionOrderMapper(5)
    }
}
