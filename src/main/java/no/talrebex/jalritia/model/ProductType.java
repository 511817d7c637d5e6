/*
 * Two product kinds, absolute or relative; getEntries returns the constants as a Kotlin
 * EnumEntries list.
 */
package no.talrebex.jalritia.model;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum ProductType {
    ABSOLUTE,
    RELATIVE;

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
