/*
 * Wraps the mutation's response in one field, and toString prints it under the short name Data.
 */
package app.jalritia.state

import com.apollographql.apollo3.api.Mutation

/**
 * verifyPhoneCodeAndAuthenticate is non-null.
 */
data class VerifyPhoneCodeData(
    val verifyPhoneCodeAndAuthenticate: VerifyPhoneCodeResult,
) : Mutation.Data {

    override fun toString() = "Data(verifyPhoneCodeAndAuthenticate=$verifyPhoneCodeAndAuthenticate)"
}
