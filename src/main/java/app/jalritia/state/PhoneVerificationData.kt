/*
 * Mutation result root; createPhoneVerification is non-null, and toString labels the object Data.
 */
package app.jalritia.state

import com.apollographql.apollo3.api.Mutation

data class PhoneVerificationData(
    val createPhoneVerification: PhoneVerification
) : Mutation.Data {

    override fun toString() = "Data(createPhoneVerification=$createPhoneVerification)"
}
