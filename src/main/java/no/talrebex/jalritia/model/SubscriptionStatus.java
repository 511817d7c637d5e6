/*
 * Four subscription states, including UNKNOWN; getEntries returns them as a Kotlin EnumEntries
 * list.
 */
package no.talrebex.jalritia.model;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum SubscriptionStatus {
    ACTIVATED,
    PENDING,
    DISABLED,
    UNKNOWN;

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
