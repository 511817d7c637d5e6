package no.talrebex.jalritia.type;

import schema.RawValueSerializer;

import util.Utils;

import remote.VehicleCategoryCompanion;

import enumsupport.EntriesFactory;

import enums.EnumEntries;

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
    private static final RawValueSerializer type;

    static {
        // Registers only the four known raw values; UNKNOWN__ is left out of this list.
        Utils.registerValues(new String[]{"bike", "ebike", "scooter", "ebike_with_childseat"});
        type = new RawValueSerializer(6, "VehicleCategory2");
    }

    private final String rawValue;

    private static final EnumEntries $ENTRIES = EntriesFactory.of(values());

    /**
     * For every constant, rawValue is spelled exactly like the constant name, UNKNOWN__ included.
     */
    VehicleCategory2(String rawValue) {
        this.rawValue = rawValue;
    }

    /**
     * Static accessor for the serializer built in the static block.
     */
    public static final RawValueSerializer access$getType$cp() {
        return type;
    }

    public final String getRawValue() {
        return this.rawValue;
    }
}
