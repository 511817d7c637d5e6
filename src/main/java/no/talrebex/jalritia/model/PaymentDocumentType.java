/*
 * Local document types, each converted by toRemote to the RemoteDocumentType constant of the same
 * meaning.
 */
package no.talrebex.jalritia.model;

import app.graphql.type.RemoteDocumentType;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

/**
 * Proxy for communication with Backend API.
 */
public enum PaymentDocumentType {
    ORDER,
    INVOICE,
    UNKNOWN;

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final RemoteDocumentType toRemote() {
        switch (this) {
            case ORDER:
                return RemoteDocumentType.order;
            case INVOICE:
                return RemoteDocumentType.invoice;
            // UNKNOWN, and any constant without its own case, maps to UNKNOWN__ instead of
            // throwing.
            default:
                return RemoteDocumentType.UNKNOWN__;
        }
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
