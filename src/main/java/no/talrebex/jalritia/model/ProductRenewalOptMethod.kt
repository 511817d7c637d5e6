/*
 * Local mirror of the remote renewal opt method; four remote values map one to one.
 */
package no.talrebex.jalritia.model

import app.graphql.type.RemoteOptMethod

enum class ProductRenewalOptMethod {
    IN, OUT, FORCED, DISABLED, UNKNOWN;

    companion object {
        /**
         * Any remote value other than IN, OUT, FORCED or DISABLED becomes UNKNOWN.
         */
        fun from(remoteOptMethod: RemoteOptMethod): ProductRenewalOptMethod {
            return when (remoteOptMethod) {
                RemoteOptMethod.IN -> IN
                RemoteOptMethod.OUT -> OUT
                RemoteOptMethod.FORCED -> FORCED
                RemoteOptMethod.DISABLED -> DISABLED
                else -> UNKNOWN
            }
        }
    }
}
