/*
 * Translates the GraphQL invoice status into the app's own enum, with one constant for each listed
 * remote value.
 */
package no.talrebex.jalritia.model

import app.graphql.type.InvoiceStatus2 as RemoteInvoiceStatus

enum class InvoiceStatus {
    DRAFT,
    OPEN,
    PAID,
    VOID,
    UNCOLLECTIBLE,
    COLLECTION_FAILED,
    UNKNOWN;

    companion object {
        /**
         * Any remote value not listed becomes UNKNOWN rather than throwing, so callers must handle
         * UNKNOWN.
         */
        fun fromRemote(remoteStatus: RemoteInvoiceStatus): InvoiceStatus {
            return when (remoteStatus) {
                RemoteInvoiceStatus.DRAFT -> DRAFT
                RemoteInvoiceStatus.OPEN -> OPEN
                RemoteInvoiceStatus.PAID -> PAID
                RemoteInvoiceStatus.VOID -> VOID
                RemoteInvoiceStatus.UNCOLLECTIBLE -> UNCOLLECTIBLE
                RemoteInvoiceStatus.COLLECTION_FAILED -> COLLECTION_FAILED
                else -> UNKNOWN
            }
        }
    }
}
