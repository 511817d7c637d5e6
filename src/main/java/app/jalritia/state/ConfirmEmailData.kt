/*
 * The response of email confirmation, carrying the non-null confirmEmail result with the user's
 * fields.
 */
package app.jalritia.state

import com.apollographql.apollo3.api.Mutation

/**
 * confirmEmail is non-null.
 */
data class ConfirmEmailData(
    val confirmEmail: ConfirmEmailResult,
) : Mutation.Data {

    override fun toString() = "Data(confirmEmail=$confirmEmail)"
}
