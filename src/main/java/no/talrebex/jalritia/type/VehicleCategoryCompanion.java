package no.talrebex.jalritia.type;

/**
 * Companion of VehicleCategory2: looks a category up by its raw value.
 */
public final class VehicleCategoryCompanion {
    /**
     * A raw value that matches no constant gives UNKNOWN__.
     */
    public final VehicleCategory2 safeValueOf(String rawValue) {
        for (VehicleCategory2 category : VehicleCategory2.values()) {
            if (category.getRawValue().equals(rawValue)) {
                return category;
            }
        }
        return VehicleCategory2.UNKNOWN__;
    }
}
