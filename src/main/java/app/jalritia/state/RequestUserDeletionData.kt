/*
 * Wraps the answer to the account deletion request as mutation data for Apollo.
 */
package app.jalritia.state

import com.apollographql.apollo3.api.Mutation

/**
 * requestUserDeletion is non-null.
 */
data class RequestUserDeletionData(
    val requestUserDeletion: RequestUserDeletionResult,
) : Mutation.Data {

    override fun toString() = "Data(requestUserDeletion=$requestUserDeletion)"
}
