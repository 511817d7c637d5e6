/*
 * Two kinds of discount; getEntries returns the constants as a Kotlin EnumEntries list.
 */
package no.talrebex.jalritia.model;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum DiscountType {
    RELATIVE,
    ABSOLUTE;

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
