/*
 * Converts an optional GraphQL deletion request into the app's model. It keeps the request time
 * and maps who asked through UserDeletionRequestSource.
 */
package no.talrebex.jalritia.model

import app.graphql.DeletionRequest
import java.util.Date

data class UserDeletionRequest(
    val requestedAt: Date,
    val source: UserDeletionRequestSource?
) {
    companion object {
        /**
         * A null request gives null. A present request always yields a model, even when its source
         * maps to null.
         */
        fun fromRemote(deletionRequest: DeletionRequest?): UserDeletionRequest? {
            return deletionRequest
                ?.let {
                    UserDeletionRequest(
                        requestedAt = it.requestedAt,
                        source = UserDeletionRequestSource.fromRemote(it.requestedBy)
                    )
                }
        }
    }
}
