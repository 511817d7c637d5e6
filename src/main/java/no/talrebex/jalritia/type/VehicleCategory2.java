/*
 * Vehicle categories, each holding a raw string equal to its constant name, with UNKNOWN__ as the
 * catch-all constant.
 */
package no.talrebex.jalritia.type;

import com.apollographql.apollo3.api.EnumType;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum VehicleCategory2 {
    bike("bike"),
    ebike("ebike"),
    scooter("scooter"),
    ebike_with_childseat("ebike_with_childseat"),
    UNKNOWN__("UNKNOWN__");

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public static final VehicleCategoryCompanion Companion = new VehicleCategoryCompanion();
    private static final EnumType type;

    static {
        // Only four raw values are listed; UNKNOWN__ is left out, so the EnumType describes just
        // the named categories.
        List<String> values = CollectionsKt.listOf(new String[]{"bike", "ebike", "scooter", "ebike_with_childseat"});
        type = new EnumType("VehicleCategory2", values);
    }

    private final String rawValue;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    VehicleCategory2(String rawValue) {
        this.rawValue = rawValue;
    }

    /**
     * Static accessor for the EnumType built in the static block above.
     */
    public static final EnumType access$getType$cp() {
        return type;
    }

    public final String getRawValue() {
        return this.rawValue;
    }
}
