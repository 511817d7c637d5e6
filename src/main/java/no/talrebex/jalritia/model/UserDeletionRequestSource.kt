/*
 * Maps the remote deletion requestor onto the app's two deletion sources.
 */
package no.talrebex.jalritia.model

import app.graphql.type.DeletionRequestor

enum class UserDeletionRequestSource {
    USER,
    ADMINISTRATOR
    ;

    companion object {
        fun fromRemote(requestor: DeletionRequestor?): UserDeletionRequestSource? {
            // A null requestor, or any value other than the two listed, yields null rather than
            // failing.
            return when (requestor) {
                DeletionRequestor.USER -> USER
                DeletionRequestor.ADMINISTRATOR -> ADMINISTRATOR
                else -> null
            }
        }
    }
}
