/*
 * Two travel modes, converted by toTravelMode to lowercase strings: WALKING to "walking" and
 * BIKING to "bicycling".
 */
package no.talrebex.jalritia.model;

import kotlin.NoWhenBranchMatchedException;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum DirectionsMode {
    WALKING,
    BIKING;

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String toTravelMode() {
        switch (this) {
            case WALKING:
                return "walking";
            case BIKING:
                return "bicycling";
            // Reached only if a constant is added without a matching case.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
