package no.talrebex.jalritia.model;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

/**
 * Represents the state of extra time availability and request flow.
 */
public enum ExtraTimeState {
    /** Feature is disabled. */
    FEATURE_DISABLED,
    /** Feature enabled but not available yet. */
    AVAILABLE_LATER,
    /** Extra time is currently active. */
    ALREADY_ACTIVE,
    /** User reached maximum number of attempts. */
    MAX_ATTEMPTS_REACHED,
    /** Ready for user to request more time. */
    REQUEST_ALLOWED;

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    /**
     * Built once from values(), so entries follow declaration order, and reordering constants
     * reorders the entries list.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
