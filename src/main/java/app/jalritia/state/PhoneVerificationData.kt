package app.jalritia.state

import l3.x_2

/**
 * createPhoneVerification is non-null, unlike the nullable roots of sibling Data classes.
 */
data class PhoneVerificationData(
    val createPhoneVerification: PhoneVerification
) : x_2 {

    override fun toString() = "Data(createPhoneVerification=$createPhoneVerification)"
}
